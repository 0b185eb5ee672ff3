/*
 * Builds the settings list: one tappable row per PAGES entry goes into category_container, and
 * each row starts TemplateActivity with that page's dataType as EXTRA_FRAGMENT. A text watcher on
 * search_input then filters those same rows in place, showing search_empty only when no title
 * matches. Filtering only toggles visibility, so the rows are built once and never rebuilt.
 */
package ceui.lisa.fragments;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.SearchBindingBase;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;

/**
 * The settings list (设置, fragment_settings_hub): a row for each settings page, which opens it by
 * its dataType; the search box keeps the rows whose title holds what it says, "No matching
 * settings" when none does.
 */
public class SettingsHubFragment extends BaseFragment<SearchBindingBase> {

    /** The settings pages: the title of each and the dataType that opens it. */
    private static final Object[][] PAGES = {
            {R.string.settings_appearance, "外观设置"},
            {R.string.settings_downloads, "下载设置"},
            {R.string.settings_data, "数据设置"},
            {R.string.settings_browsing, "浏览设置"},
            {R.string.settings_bookmarks, "收藏设置"},
            {R.string.settings_viewing, "作品页设置"},
            {R.string.settings_account, "账号设置"},
            {R.string.settings_network, "网络设置"},
            {R.string.settings_ai, "AI设置"},
            {R.string.settings_other, "其他设置"},
    };

    @Override
    public void initLayout() {
        mLayoutID = R.layout.fragment_settings_hub;
    }

    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.toolbar_title)).setText(R.string.drawer_settings);
        // The loop below and the text watcher both use this container, and the watcher treats
        // every child as a page row, so nothing else should be added to it.
        LinearLayout rows = rootView.findViewById(R.id.category_container);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Object[] page : PAGES) {
            // Passing false keeps the row detached until addView below. The TextView cast relies
            // on simple_list_item_1 having a TextView as its root.
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, rows, false);
            row.setText((Integer) page[0]);
            // Each lambda captures its own page entry, so every row opens its own dataType.
            row.setOnClickListener(v -> startActivity(new Intent(mContext, TemplateActivity.class).putExtra(TemplateActivity.EXTRA_FRAGMENT, (String) page[1])));
            rows.addView(row);
        }
        View empty = rootView.findViewById(R.id.search_empty);
        // Every row starts visible, so the empty message starts hidden.
        empty.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Lowercasing both the query and the titles with Locale.ROOT makes the match
                // ignore case the same way on every device locale. For example, "  NET " becomes
                // "net", which matches a title such as "Network". An empty or blank query is
                // contained in every title, so clearing the box shows all rows again.
                String query = text.toString().trim().toLowerCase(java.util.Locale.ROOT);
                boolean any = false;
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView row = (TextView) rows.getChildAt(i);
                    boolean shown = row.getText().toString().toLowerCase(java.util.Locale.ROOT).contains(query);
                    row.setVisibility(shown ? View.VISIBLE : View.GONE);
                    // This becomes true once any row matches and stays true for the rest of the
                    // loop.
                    any |= shown;
                }
                empty.setVisibility(any ? View.GONE : View.VISIBLE);
            }
        });
    }
}
