package ceui.lisa.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;

import app.args.ArgumentKeys;
import app.network.response.Illust;
import app.queue.ActionRequest;
import app.network.response.UserDetailResponse;
import app.refresh.WorkListFragment;
import app.scheduler.DroppedEventRecorder;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.actions.ActionQueueStarter;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.function.Consumer;

/**
 * A user's page (activity_new_user) for the user that the "user id" extra names: the avatar and
 * name from the web API's user detail, the follow button, and the user's works (WorkListFragment)
 * below them.
 */
public class UActivity extends app.core.BaseActivity {

    public static final String EXTRA_USER_ID = "user id";

    /** Read by callers before they use an instance; it carries no state. */
    public static int stateFlag;

    /** The binding of activity_new_user (UserProfileBinding). */
    public c1.i binding;

    /** This activity as the context that callers start other pages from. */
    public Context mContext;

    /** The shown user; 0 when the extra is missing. */
    public long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = c1.d_2.setContentView(this, R.layout.activity_new_user);
        // Callers put the id as a long or an int.
        Bundle extras = getIntent().getExtras();
        Object id = extras == null ? null : extras.get(EXTRA_USER_ID);
        userId = id instanceof Number ? ((Number) id).longValue() : 0L;
        // The follow buttons show once the user is loaded.
        findViewById(R.id.follow_layout).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, userWorks(userId)).commit();
        }
        loadUser(this, userId, this::showUser);
    }

    /** The works list of user userId (WorkListFragment, its "user id" argument). */
    static WorkListFragment userWorks(long userId) {
        WorkListFragment works = new WorkListFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_USER_ID, userId);
        works.setArguments(args);
        return works;
    }

    /**
     * Loads the detail of user userId on the IO dispatcher, then hands it to show on the main
     * thread; a failed load is toasted and hands null.
     */
    static void loadUser(AppCompatActivity activity, long userId, Consumer<UserDetailResponse> show) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    UserDetailResponse detail = null;
                    try {
                        detail = (UserDetailResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                (s, c) -> PixivApiHolder.getApi().getUserDetail(userId, c));
                    } catch (Exception e) {
                        app.ui.state.PageFailure.toast(e);
                    }
                    UserDetailResponse loaded = detail;
                    activity.runOnUiThread(() -> {
                        if (!activity.isDestroyed()) {
                            show.accept(loaded);
                        }
                    });
                    return Unit.INSTANCE;
                });
    }

    /**
     * Shows follow or unfollow (follow_layout) as the user is followed or not; a tap sends the change
     * through the artwork site's action queue ("user_follow", QueuedActionHandler kind 2) and swaps
     * the buttons.
     */
    static void bindFollow(AppCompatActivity activity, Illust.User user) {
        View follow = activity.findViewById(R.id.follow);
        View unfollow = activity.findViewById(R.id.unfollow);
        boolean[] followed = {Boolean.TRUE.equals(user.isFollowed())};
        Runnable show = () -> {
            follow.setVisibility(followed[0] ? View.GONE : View.VISIBLE);
            unfollow.setVisibility(followed[0] ? View.VISIBLE : View.GONE);
        };
        View.OnClickListener toggle = v -> {
            followed[0] = !followed[0];
            String payload = "{\"user_id\":" + user.getId() + ",\"restrict\":\"public\",\"follow\":" + followed[0] + "}";
            ActionQueueStarter.enqueue(new ActionRequest("user_follow", "user_follow:" + user.getId(), payload, true, 0L));
            show.run();
        };
        follow.setOnClickListener(toggle);
        unfollow.setOnClickListener(toggle);
        show.run();
        activity.findViewById(R.id.follow_layout).setVisibility(View.VISIBLE);
    }

    /** Shows the user's name and avatar (null: the load failed) and hides the loading bar. */
    private void showUser(UserDetailResponse detail) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        if (detail == null) {
            return;
        }
        Illust.User user = detail.getUser();
        ((TextView) findViewById(R.id.user_name)).setText(user.getName());
        String avatar = SettingsSaver.avatarSource(user);
        if (avatar != null) {
            Glide.with(this).load(SettingsSaver.getGlideUrl(avatar)).into((ImageView) findViewById(R.id.user_head));
        }
        bindFollow(this, user);
        // A jump from here opens the user's works through DroppedEventRecorder kind 4.
        app.block.BlockMenu.bind(this, detail, new DroppedEventRecorder(userId, this, new ArgumentKeys("用户作品"), 4));
    }
}
