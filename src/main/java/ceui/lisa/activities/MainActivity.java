package ceui.lisa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.MainBaseBinding;

import app.network.response.Account;
import ceui.pixiv.pshaft.R;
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
        // The drawer header's switch button opens the accounts kept on the device.
        findViewById(R.id.drawer_switch_account).setOnClickListener(v ->
                startActivity(new Intent(this, TemplateActivity.class).putExtra("dataType", "账号列表")));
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

    /**
     * The discover page's (fragment_new_center) tiles that open a page of TemplateActivity: the
     * tile's id, the page's dataType, then an extra's key and value (or nulls).
     */
    private static final Object[][] TILES = {
            {R.id.catBookmarkRank, "收藏排行", null, null},
            {R.id.catViewRank, "浏览排行", null, null},
            {R.id.catArtistRank, "画师排行", null, null},
            {R.id.catWallpaperRank, "壁纸排行", null, null},
            {R.id.catSeriesRank, "系列排行", "series_rank_type", "illust"},
            {R.id.catFollowNovel, "关注小说", null, null},
            {R.id.tagMore, "热门标签", "hot_tags_content_type", "illust"},
            {R.id.searchBar, "搜索框", null, null},
    };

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
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(v.getContext(), TemplateActivity.class).putExtra("dataType", (String) tile[1]);
                        if (tile[2] != null) {
                            intent.putExtra((String) tile[2], (String) tile[3]);
                        }
                        v.getContext().startActivity(intent);
                    });
                }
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
