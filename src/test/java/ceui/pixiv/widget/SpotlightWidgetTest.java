package ceui.pixiv.widget;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import ceui.lisa.activities.Shaft;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.network.response.Account;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * A placed spotlight widget: its provider's update hands the work to WorkManager, whose run of the
 * worker fills the widget's views, from the stand-in's day ranking when signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpotlightWidgetTest {

    private final ContentServer content = ContentServer.start(0);

    @Before
    public void startWorkManager() throws ReflectiveOperationException {
        // The host here starts no content provider at launch: WorkManager is started as
        // androidx.startup's provider, which the manifest declares, would start it.
        TestSession.startWorkManager();
    }

    @After
    public void stop() {
        content.stop();
    }

    private static String title(ShadowAppWidgetManager widgets, int id) {
        View view = widgets.getViewFor(id);
        return view == null ? null : String.valueOf(((TextView) view.findViewById(R.id.widget_title)).getText());
    }

    private static int bookmark(ShadowAppWidgetManager widgets, int id) {
        return widgets.getViewFor(id).findViewById(R.id.widget_bookmark).getVisibility();
    }

    @Test
    public void theWidgetAsksForASignInThenShowsTheTopRankedWork() throws Exception {
        SessionHolder.saveAccount(new Account());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(SpotlightWidgetProvider.class, R.layout.widget_v3_spotlight);
        String login = RuntimeEnvironment.getApplication().getString(R.string.v3_widget_login_required);
        // The worker's thread applies the views: wait for the whole update, the hidden bookmark button with the text.
        TestSession.waitFor(1000, () -> login.equals(title(widgets, id)) && bookmark(widgets, id) == View.GONE);

        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        // Lune, who has no bookmarks yet.
        TestSession.signIn(content, "standin-refresh-lune");
        org.json.JSONObject top = get("v1/illust/ranking?mode=day").getJSONArray("illusts").getJSONObject(0);
        String first = top.getString("title");
        // A second widget placed: the update's run redraws every placed one.
        widgets.createWidget(SpotlightWidgetProvider.class, R.layout.widget_v3_spotlight);
        TestSession.waitFor(1000, () -> first.equals(title(widgets, id)) && bookmark(widgets, id) == View.VISIBLE);

        // Its bookmark button: the broadcast reaches the receiver, whose queued work bookmarks the work.
        assertFalse(bookmarked(top.getLong("id")));
        widgets.getViewFor(id).findViewById(R.id.widget_bookmark).performClick();
        // The work waits for a network: the device reports its validated one to the callbacks asking for it.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        TestSession.waitFor(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), online);
        }
        TestSession.waitFor(1000, () -> {
            try {
                return bookmarked(top.getLong("id"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private org.json.JSONObject get(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(content.baseUrl() + path)
                .header("Authorization", "Bearer " + SessionHolder.currentToken()).build()).execute()) {
            return new org.json.JSONObject(response.body().string());
        }
    }

    /** Whether Lune's public bookmarks at the stand-in hold the work [illustId]. */
    private boolean bookmarked(long illustId) throws Exception {
        org.json.JSONArray works = get("v1/user/bookmarks/illust?user_id=1003&restrict=public").getJSONArray("illusts");
        for (int i = 0; i < works.length(); i++) {
            if (works.getJSONObject(i).getLong("id") == illustId) return true;
        }
        return false;
    }
}
