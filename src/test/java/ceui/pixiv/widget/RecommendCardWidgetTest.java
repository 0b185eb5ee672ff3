/*
 * Places the recommend-card and strip widgets through Robolectric's app widget shadow and waits
 * for their views to be filled. Each test starts WorkManager and signs in against a local
 * ContentServer in signIn(). This is needed because a placed widget's update runs a worker that
 * fetches through the API holder. The checks poll the views the shadow holds for the widget id.
 */
package ceui.pixiv.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ceui.lisa.activities.Shaft;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/** A placed recommend-card or strip widget: its provider hands the update to WorkManager, whose run of its worker fills it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendCardWidgetTest {

    /**
     * One server per test instance on a free port, stopped in stop() after each test.
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * Shadow of the application's AppWidgetManager, set in signIn() before any widget is placed.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void signIn() throws Exception {
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Runs before any widget is created, since a placed widget's update enqueues work that
        // needs an initialised WorkManager.
        TestSession.startWorkManager();
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
    }

    @Test
    public void aPlacedCardShowsAWorkThatTheSiteRecommends() throws Exception {
        int id = widgets.createWidget(RecommendCardWidgetProvider.class, R.layout.widget_v3_spotlight);
        // Mira's first recommendation: the newest work of another user that she has not bookmarked.
        TestSession.waitFor(1000, () -> {
            // Fetched again on every poll because the worker replaces the widget's views when it
            // applies its update.
            View card = widgets.getViewFor(id);
            return "Two Cats".equals(String.valueOf(((TextView) card.findViewById(R.id.widget_title)).getText()))
                    && "Ken Arai".equals(String.valueOf(((TextView) card.findViewById(R.id.widget_author_name)).getText()));
        });
    }

    @Test
    public void aPlacedStripShowsTheCoversOfTheDayRanking() throws Exception {
        int id = widgets.createWidget(StripWidgetProvider.class, R.layout.widget_v3_strip);
        TestSession.waitFor(1000, () -> {
            View strip = widgets.getViewFor(id);
            for (int cell : new int[]{R.id.widget_strip_1, R.id.widget_strip_2, R.id.widget_strip_3, R.id.widget_strip_4}) {
                // Any of the four strip cells still without a drawable keeps the wait going; all
                // four covers must have loaded.
                if (((ImageView) strip.findViewById(cell)).getDrawable() == null) return false;
            }
            return true;
        });
    }
}
