package ceui.lisa.fragments;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBinding;
import app.network.response.Illust;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import ceui.lisa.utils.ClipboardPatterns;
import ceui.pixiv.pshaft.R;
import app.solbetor.SearchViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The search box screen (fragment_settings_hub): on resume it looks at the clipboard
 * (ClipboardSearchTask) and offers what it found as a search type (ClipboardHintClickListener);
 * the pinned users are listed under the box, and the search history (search_table) once the box
 * takes focus (SearchFocusListener). The keyboard's action searches for what the box holds.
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
        // The history of searches, newest first, shows under the box once the box takes focus.
        viewModel.history.setValue(loadHistory());
        viewModel.showHistory.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                showHistory();
            }
        });
        baseBind.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        baseBind.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
    }

    /**
     * Keeps the text in the search history (search_table, one row a keyword) and opens it as the
     * search type says: a link as a web page, a novel id in the reader, anything else (an illust id
     * as its digits) in the search page.
     */
    public void search(String text) {
        String word = text.trim();
        if (word.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.getInstance(mContext).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT OR IGNORE INTO search_table (id, keyword, searchTime, searchType, pinned) VALUES (?, ?, ?, ?, 0)",
                new Object[]{word.hashCode(), word, now, searchType});
        db.execSQL("UPDATE search_table SET searchTime = ?, searchType = ? WHERE id = ?", new Object[]{now, searchType, word.hashCode()});
        Matcher id = ClipboardPatterns.ID_PATTERN.matcher(word);
        Intent intent = new Intent(mContext, TemplateActivity.class);
        if (searchType == 4) {
            intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "网页链接").putExtra("url", word);
        } else if (searchType == 3 && id.find()) {
            intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说正文").putExtra("novel id", Long.parseLong(id.group(1)));
        } else {
            intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "搜索").putExtra("keyword", searchType == 1 && id.find() ? id.group(1) : word);
        }
        startActivity(intent);
    }

    /** The keywords of search_table, the last searched first. */
    private List<Object> loadHistory() {
        List<Object> keywords = new ArrayList<>();
        try (android.database.Cursor row = AppDatabase.getInstance(mContext).getOpenHelper().getReadableDatabase()
                .query("SELECT keyword FROM search_table ORDER BY searchTime DESC")) {
            while (row.moveToNext()) {
                keywords.add(row.getString(0));
            }
        }
        return keywords;
    }

    /** Lists the history under the box (category_container); a tap searches that keyword again. */
    private void showHistory() {
        baseBind.categoryContainer.removeAllViews();
        baseBind.categoryContainer.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (Object keyword : viewModel.history.getValue()) {
            TextView row = new TextView(mContext);
            row.setText((String) keyword);
            row.setOnClickListener(v -> search((String) keyword));
            baseBind.categoryContainer.addView(row);
        }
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
