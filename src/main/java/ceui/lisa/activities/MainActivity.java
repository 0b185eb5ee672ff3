package ceui.lisa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.databinding.HomeFragmentBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.MainBaseBinding;

import app.feed.FeedListViewModel;
import app.feed.WorkFeedFragment;
import app.network.response.Account;
import ceui.lisa.view.SegmentedToggleLayout;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.ui.account.LoginEntryFragment;
import gallery.TagDictionary;
import session.SessionHolder;

/**
 * The launcher: the drawer (activity_cover) around the main pages, which the bottom navigation
 * switches between.
 */
public class MainActivity extends AppCompatActivity {

    /** Set once the account of this session has changed (a sign-in finished while the screen was open). */
    public boolean accountChanged;

    /** The binding of activity_cover (MainDrawerBinding). */
    public c1.i binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_cover);
        MainBaseBinding main = (MainBaseBinding) binding;
        main.viewPager.setAdapter(new MainPages(main.drawerLayout));
        // The main pages keep their views, and with them the pages that they hold.
        main.viewPager.setOffscreenPageLimit(PAGES.length - 1);
        // The drawer header's switch button opens the accounts kept on the device.
        findViewById(R.id.drawer_switch_account).setOnClickListener(v ->
                startActivity(new Intent(this, TemplateActivity.class).putExtra("dataType", "账号列表")));
        LinearLayout sections = findViewById(R.id.drawer_sections);
        for (Object[] entry : DRAWER) {
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, sections, false);
            row.setText((Integer) entry[0]);
            row.setOnClickListener(v -> open(v.getContext(), entry));
            sections.addView(row);
        }
        main.bottomNavigation.inflateMenu(R.menu.main_pages);
        main.bottomNavigation.setOnItemSelectedListener(item -> {
            main.viewPager.setCurrentItem(indexOf(item.getItemId()));
            return true;
        });
        main.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                main.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    /** The main pages' layouts, in the order of the bottom navigation's items. */
    private static final int[] PAGES = {R.layout.fragment_left, R.layout.fragment_new_center, R.layout.fragment_new_right};

    private static final int[] ITEMS = {R.id.page_left, R.id.page_center, R.id.page_right};

    private static int indexOf(int itemId) {
        for (int i = 0; i < ITEMS.length; i++) {
            if (ITEMS[i] == itemId) {
                return i;
            }
        }
        return 0;
    }

    /** This year, to which the Yearly and Monthly ranking tiles narrow the bookmarks ranking. */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /**
     * The main pages' tiles and buttons that open a page of TemplateActivity: the view's id, the
     * page's dataType, then its extras' keys and values.
     */
    private static final Object[][] TILES = {
            {R.id.catBookmarkRank, "收藏排行"},
            {R.id.catAiRank, "收藏排行", "bookmark_rank_ai", "1"},
            {R.id.catYearRank, "收藏排行", "bookmark_rank_year", YEAR},
            {R.id.catMonthRank, "收藏排行", "bookmark_rank_year", YEAR,
                    "bookmark_rank_month", String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1)},
            {R.id.catNovelLengthRank, "小说收藏排行"},
            {R.id.catViewRank, "浏览排行"},
            {R.id.catArtistRank, "画师排行"},
            {R.id.catWallpaperRank, "壁纸排行"},
            {R.id.catSeriesRank, "系列排行", "series_rank_type", "illust"},
            {R.id.catFollowNovel, "关注小说"},
            {R.id.catNiceFriend, "推荐用户"},
            {R.id.see_more, "推荐用户"},
            {R.id.tagMore, "热门标签", "hot_tags_content_type", "illust"},
            {R.id.searchBar, "搜索框"},
    };

    /** The drawer's entries, the pages that no other control opens: the label, then as in TILES. */
    private static final Object[][] DRAWER = {
            {R.string.drawer_downloads, "下载管理"},
            {R.string.drawer_chats, "聊天列表"},
            {R.string.drawer_plaza, "Plaza"},
            {R.string.drawer_bookmark_library, "BookmarkLibrary"},
            {R.string.snapshot_manager_title, "快照管理"},
            {R.string.drawer_usage_plan, "借号用量"},
            {R.string.drawer_email_backup, "邮箱备份"},
            {R.string.drawer_prime_tags, "PrimeTags"},
            {R.string.drawer_hot_works, "热门作品"},
            {R.string.drawer_screen_rank, "屏幕排行"},
            {R.string.vb_prep_title, "漫画翻译准备"},
            {R.string.drawer_rembg_model, "抠图模型下载"},
            {R.string.drawer_tag_export, "热门标签导出"},
            {R.string.drawer_network_test, "网络测试"},
            {R.string.drawer_saf_test, "SAF性能测试"},
            {R.string.drawer_settings, "设置"},
    };

    /** Opens the TemplateActivity page of [row] (a TILES or DRAWER row) with its extras. */
    private static void open(Context context, Object[] row) {
        Intent intent = new Intent(context, TemplateActivity.class).putExtra("dataType", (String) row[1]);
        for (int i = 2; i < row.length; i += 2) {
            intent.putExtra((String) row[i], (String) row[i + 1]);
        }
        context.startActivity(intent);
    }

    /** [page] where it can list something: signed out, a page that needs an account is the sign-in entry. */
    private static Fragment accountPage(Fragment page) {
        return SessionHolder.isActive() ? page : new LoginEntryFragment();
    }

    /** A works feed of WorkFeedFragment's kind [kind]. */
    private static Fragment workFeed(int kind) {
        Fragment feed = new WorkFeedFragment();
        Bundle args = new Bundle();
        args.putInt("work_feed", kind);
        feed.setArguments(args);
        return feed;
    }

    /** The home page's tab of a feed of TagDictionary. */
    private static Fragment homeTab(String key) {
        switch (key) {
            case "TUIJIAN":
                return accountPage(workFeed(2));
            case "PAIHANG":
                return new rank.RankFragment();
            case "DONGTAI":
                return accountPage(workFeed(0));
            default:
                Fragment novels = new rank.HotFeedFragment();
                novels.setArguments(new Bundle());
                return novels;
        }
    }

    /** The home page (fragment_left): a tab for each feed of TagDictionary, the start tag's shown first. */
    private static void fillHome(FragmentActivity activity, HomeTabsBinding home) {
        home.titleText.setText(R.string.main_page_left);
        List<String> keys = new ArrayList<>(TagDictionary.labels.keySet());
        // Its own id: a page's fragments go into the view of that id, which the activity's pager also has.
        home.viewPager.setId(View.generateViewId());
        home.viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TagDictionary.labels.get(keys.get(position));
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return homeTab(keys.get(position));
            }
        });
        home.tabLayout.setupWithViewPager(home.viewPager);
        home.viewPager.setCurrentItem(Math.max(0, keys.indexOf(Shaft.sSettings.getStartTag())));
    }

    /** The restricts that the timeline's restrict_toggle picks, in the order of its segments. */
    private static final String[] RESTRICTS = {"all", "public", "private"};

    /**
     * The timeline page (fragment_new_right): the recommended users above the followed users'
     * newest works or novels (dynamic_type_toggle), public or private follows (restrict_toggle).
     */
    private static void fillTimeline(FragmentActivity activity, HomeFragmentBinding page) {
        WorkFeedFragment works = (WorkFeedFragment) workFeed(0);
        FeedListViewModel novels = new FeedListViewModel();
        Bundle args = new Bundle();
        args.putBoolean("show_toolbar", false);
        novels.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.user_recmd_fragment, accountPage(new recmd.RecmdUserFragment()))
                .replace(R.id.illust_list_container, accountPage(works))
                .replace(R.id.novel_list_container, accountPage(novels))
                .commit();
        // The binding's leftPane and rightPane are illust_list_container and novel_list_container.
        page.rightPane.setVisibility(View.GONE);
        page.segmentedToggle.listener = new SegmentedToggleLayout.OnSegmentSelectedListener() {
            @Override
            public void onSelected(int index) {
                page.leftPane.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                page.rightPane.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReselected() {
            }
        };
        if (!SessionHolder.isActive()) {
            return;
        }
        // filterToggle is restrict_toggle: both lists load again in the restrict picked.
        page.filterToggle.listener = new SegmentedToggleLayout.OnSegmentSelectedListener() {
            @Override
            public void onSelected(int index) {
                works.filterStateLazy.getValue().filter = RESTRICTS[index];
                novels.filterStateLazy.getValue().filter = RESTRICTS[index];
                works.refresh();
                novels.refresh();
            }

            @Override
            public void onReselected() {
            }
        };
    }

    /** Each main page is its layout, inflated through its binding. */
    private static final class MainPages extends PagerAdapter {

        /** The drawer that a page's drawer button opens. */
        private final DrawerLayout drawer;

        MainPages(DrawerLayout drawer) {
            this.drawer = drawer;
        }

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            c1.i page = c1.d_2.c(PAGES[position], android.view.LayoutInflater.from(container.getContext()), container, true);
            View root = page.getRoot();
            View drawerButton = root.findViewById(R.id.drawerButton);
            if (drawerButton != null) {
                drawerButton.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
            }
            for (Object[] tile : TILES) {
                View view = root.findViewById((Integer) tile[0]);
                if (view != null) {
                    view.setOnClickListener(v -> open(v.getContext(), tile));
                }
            }
            if (page instanceof HomeTabsBinding) {
                fillHome((FragmentActivity) container.getContext(), (HomeTabsBinding) page);
            } else if (page instanceof HomeFragmentBinding) {
                fillTimeline((FragmentActivity) container.getContext(), (HomeFragmentBinding) page);
            }
            return root;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** The signed-in profile is ready: the drawer header shows its name and account. */
    public void onProfileReady() {
        Account account = SessionHolder.INSTANCE.currentSession();
        if (account == null || account.getUser() == null) {
            return;
        }
        ((TextView) findViewById(R.id.user_name)).setText(account.getUser().getName());
        ((TextView) findViewById(R.id.user_email)).setText(account.getUser().getAccount());
    }
}
