package ceui.lisa.fragments;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBinding;
import app.network.response.Illust;
import ceui.lisa.utils.ClipboardPatterns;
import ceui.pixiv.pshaft.R;
import search.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box screen (fragment_settings_hub): on resume it looks at the clipboard
 * (ClipboardSearchTask) and offers what it found as a search type (ClipboardHintClickListener);
 * the pinned users are listed under the box.
 */
public class SearchFragment extends HostFragment<SearchBinding> {
    /** The pinned users shown now. */
    public List<Illust.User> pinnedUsers = new ArrayList<>();
    /** What the search box searches for; an index of ClipboardPatterns.HINTS. */
    public int searchType = 5;
    public SearchViewModel viewModel;

    @Override
    public void initLayout() {
        mLayoutID = R.layout.fragment_settings_hub;
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        baseBind.searchInput.setHint(ClipboardPatterns.HINTS[searchType]);
        baseBind.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        rootView.post(new ClipboardSearchTask(this, 1));
    }

    /** Shows users as the pinned users. */
    public void showPinnedUsers(List<Illust.User> users) {
        pinnedUsers = users;
        baseBind.resultsContainer.removeAllViews();
        for (Illust.User user : users) {
            TextView row = new TextView(mContext);
            row.setText(user.getName());
            baseBind.resultsContainer.addView(row);
        }
    }

    /** Offers the clipboard text for a search as one of the search types; save keeps it from being offered again. */
    public void onClipboardText(String text, boolean save) {
        new AlertDialog.Builder(mContext)
                .setTitle(text)
                .setItems(ClipboardPatterns.HINTS, new ClipboardHintClickListener(this, ClipboardPatterns.HINTS, save, text))
                .show();
    }
}
