package ceui.lisa.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
        main.viewPager.setAdapter(new MainPages());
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

    /** Each main page is its layout, inflated through its binding. */
    private static final class MainPages extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            c1.i page = c1.d_2.c(PAGES[position], android.view.LayoutInflater.from(container.getContext()), container, true);
            return page.getRoot();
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
