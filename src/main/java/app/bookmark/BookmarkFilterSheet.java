/*
 * Shows a bottom sheet listing every TransactionHelper value as a sort, labelled by its string
 * form. A tap sends the chosen value to the parent's step as a SortAction of kind 17 and refreshes
 * the parent only when that dispatch returns true. The sheet closes on every tap, even when its
 * parent is not an IllustPageLoader.
 */
package app.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;
import java.util.List;

import ceui.pixiv.db.mirror.TransactionHelper;
import search.SortAction;

/** The bookmark library's sort sheet: its 14 sorts; a tap sorts the library that opened it. */
public final class BookmarkFilterSheet extends BottomSheetDialogFragment {

    /**
     * The adapter shows this list in order, so a tapped position is also the index of its sort
     * here.
     */
    public static final List<TransactionHelper> OPTIONS = Arrays.asList(TransactionHelper.values());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, OPTIONS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (getParentFragment() instanceof IllustPageLoader) {
                IllustPageLoader host = (IllustPageLoader) getParentFragment();
                // When the dispatch returns false, the parent is not refreshed.
                if (host.step.dispatch(new SortAction(17, OPTIONS.get(position)))) {
                    host.refresh();
                }
            }
            dismiss();
        });
        return list;
    }
}
