package ceui.lisa.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.emoji.DefaultStateViewModel;
import app.search.FilterHostFragment;
import app.search.SearchActionHandler;
import app.solbetor.SettingsViewModel;
import app.solbetor.SolbeTorFragment;
import ceui.pixiv.pshaft.R;
import search.SearchFragment;

/**
 * Search results (activity_multi_view_pager) for the "key word" extra, opened at the tab that
 * "index" names (0 works, 1 the others): the works' search (search.SearchFragment, its "keyword"
 * argument) and the novel search (SolbeTorFragment, which reads the keyword from the activity's
 * DefaultStateViewModel). The toolbar's Filters opens the filter sheet (FilterHostFragment) for the
 * tab shown; its apply publishes the sheet's query into that model and asks for a search
 * (SearchActionHandler: kind 0 for the novels, 1 for the works).
 */
public class SearchActivity extends AppCompatActivity {

    public static final String EXTRA_KEYWORD = "key word";
    public static final String EXTRA_INDEX = "index";

    /** The binding of activity_multi_view_pager (TabbedToolbarBinding). */
    public c1.i binding;

    public String keyWord;

    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_multi_view_pager);
        keyWord = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (keyWord == null) {
            keyWord = "";
        }
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(keyWord);
        new ViewModelProvider(this).get(DefaultStateViewModel.class).query.setValue(keyWord);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new ResultPages());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        pager.setCurrentItem(index);
        ViewModelProvider provider = new ViewModelProvider(this);
        DefaultStateViewModel state = provider.get(DefaultStateViewModel.class);
        SettingsViewModel settings = provider.get(SettingsViewModel.class);
        FilterHostFragment.HostViewModel filters = provider.get(FilterHostFragment.HostViewModel.class);
        filters.getSolbeTorEvent().observe(this, event -> new SearchActionHandler(settings, 0, state).invoke(event));
        filters.getIllustSearchEvent().observe(this, event -> new SearchActionHandler(settings, 1, state).invoke(event));
        ((Toolbar) findViewById(R.id.toolbar)).getMenu().add(0, R.id.search_filters, 0, R.string.search_filters)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    FilterHostFragment sheet = new FilterHostFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("isNovel", pager.getCurrentItem() == 1);
                    sheet.setArguments(args);
                    sheet.show(getSupportFragmentManager(), "FilterHostFragment");
                    return true;
                });
    }

    /** The works' results, then the novels'. */
    private final class ResultPages extends FragmentPagerAdapter {
        ResultPages() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.type_illust : R.string.layouts_novels);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position != 0) {
                return new SolbeTorFragment();
            }
            SearchFragment fragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putString("keyword", keyWord);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
