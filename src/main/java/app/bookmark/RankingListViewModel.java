package app.bookmark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.illust.DispatchTask;
import ceui.pixiv.db.mirror.TagFilterState;

/**
 * The bookmark shelf's filter screen: the tags that the shelf is filtered by and a label that
 * shows, and on a tap switches, whether an item must carry all of them or any one.
 */
public class RankingListViewModel extends Fragment {

    /** The shelf's view model, shared by the views of this fragment. */
    public BookmarkShelfViewModel viewModel() {
        return new ViewModelProvider(this).get(BookmarkShelfViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView modeLabel = new TextView(inflater.getContext());
        modeLabel.setOnClickListener(v -> viewModel().tagFilter.toggleMode());
        root.addView(modeLabel);

        TextView tagsText = new TextView(inflater.getContext());
        root.addView(tagsText);

        viewModel().tagFilter.state.observe(getViewLifecycleOwner(), (TagFilterState state) -> {
            new DispatchTask(this, 26, modeLabel).invoke();
            tagsText.setText(TextUtils.join(", ", state.getTags()));
        });
        return root;
    }
}
