package ceui.lisa.activities;

import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.args.ArgumentKeys;
import app.network.response.Illust;
import app.network.response.UserDetailResponse;
import app.scheduler.DroppedEventRecorder;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;

/**
 * A user's profile page (activity_user_v3): avatar, name and @account from the web API's user
 * detail, the follow button, and three tabs of the pager: the user's works (WorkListFragment), the
 * user's public bookmarks (app.ranking.RankingFragmentBase) and public novel bookmarks
 * (app.ranking.RankingViewModelHolder). Pulling down loads the user again.
 */
public class UserActivityV3 extends app.core.BaseActivity {

    private static final String TAG = "UserActivityV3";

    public static final String EXTRA_USER_ID = "user id";

    /** The pager's tabs: works, bookmarks, novel bookmarks. */
    private static final int[] TABS = {R.string.type_illust, R.string.layouts_bookmarks, R.string.user_novel_bookmarks};

    /** Read by callers before they use an instance; it carries no state. */
    public static int stateFlag;

    /** The binding of activity_user_v3 (UserProfileBinding2). */
    public c1.i binding;

    /** The shown user; 0 when the extra is missing. */
    public long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_user_v3);
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get(EXTRA_USER_ID);
        userId = id instanceof Number ? ((Number) id).longValue() : 0L;
        // The follow buttons show once the user is loaded.
        findViewById(R.id.follow_layout).setVisibility(View.GONE);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new WorkPages());
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), pager,
                (tab, position) -> tab.setText(TABS[position])).attach();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) binding.getRoot();
        refreshLayout.setOnRefreshListener(this::loadUser);
        loadUser();
    }

    /** Loads the user's detail and shows it (UActivity.loadUser). */
    private void loadUser() {
        UActivity.loadUser(this, userId, this::showUser);
    }

    /** Shows the user's name, @account, avatar and banner (null: the load failed) and ends the loading. */
    private void showUser(@Nullable UserDetailResponse detail) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.getRoot()).setRefreshing(false);
        if (detail == null) {
            return;
        }
        Illust.User user = detail.getUser();
        ((TextView) findViewById(R.id.user_name)).setText(user.getName());
        ((TextView) findViewById(R.id.user_handle)).setText("@" + user.getAccount());
        String avatar = SettingsSaver.avatarSource(user);
        if (avatar != null) {
            Glide.with(this).load(SettingsSaver.getGlideUrl(avatar)).into((ImageView) findViewById(R.id.user_avatar));
            // A tap on the avatar saves it to the pictures (ClickHandler kind 7).
            findViewById(R.id.user_avatar).setOnClickListener(new app.tasks.ClickHandler(this, avatar, user, 7));
        }
        // The profile's banner (SwitchTask kind 10).
        UserDetailResponse.Profile profile = detail.getProfile();
        new app.task.SwitchTask(this, profile == null ? null : profile.getBackgroundImageUrl(), user, 10).invoke();
        UActivity.bindFollow(this, user);
        // Any kind but 4 makes DroppedEventRecorder's jump start from this page.
        app.block.BlockMenu.bind(this, detail, new DroppedEventRecorder(userId, this, new ArgumentKeys("用户作品"), 0));
    }

    /** The pager's pages: the user's works, bookmarks and novel bookmarks. */
    private final class WorkPages extends FragmentStateAdapter {
        WorkPages() {
            super(UserActivityV3.this);
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        /**
         * The user's works, then the user's public bookmarks (RankingFragmentFactory's list), then
         * the user's public novel bookmarks (app.ranking.RankingViewModelHolder).
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return UActivity.userWorks(userId);
            }
            Fragment bookmarks = app.ranking.RankingFragmentFactory.newInstance(userId, "public", null, false);
            if (position == 1) {
                return bookmarks;
            }
            // The novel bookmarks' list reads the same arguments.
            Fragment novels = new app.ranking.RankingViewModelHolder();
            novels.setArguments(bookmarks.getArguments());
            return novels;
        }
    }

    /**
     * Shows the banner at url in banner_image, cached under key; a null url leaves the
     * placeholder.
     */
    public void loadBanner(@Nullable String url, String key) {
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageView banner = findViewById(R.id.banner_image);
        Glide.with(this).load(url).signature(new ObjectKey(key)).into(banner);
    }

    /** Downloads the image at url and saves it to the device's pictures as key plus its extension. */
    public void saveImage(String url, String key) {
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                String ext = url.contains(".") ? url.substring(url.lastIndexOf('.')) : ".jpg";
                if (ext.length() > 5 || ext.contains("/")) {
                    ext = ".jpg";
                }
                try {
                    copyToPictures(resource, key + ext);
                } catch (IOException e) {
                    Log.e(TAG, "saving " + url + " failed", e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void copyToPictures(File source, String name) throws IOException {
        OutputStream out;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no media entry for " + name);
            }
            out = getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new IOException("no stream for " + uri);
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            out = new FileOutputStream(new File(dir, name));
        }
        try (InputStream in = new FileInputStream(source); OutputStream o = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                o.write(buffer, 0, n);
            }
        }
    }
}
