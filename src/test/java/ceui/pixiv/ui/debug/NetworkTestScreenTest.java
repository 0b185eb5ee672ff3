/*
 * Drives the network test screen end to end under Robolectric. A local ContentServer on a free
 * port becomes the app API proxy, and the API holder is reset so it picks that URL up. A session
 * is then signed in and the screen is opened through TemplateActivity by its fragment key. The
 * illust test runs for work 5001, and the result rows are read as text until the fetched title and
 * an OK marker appear.
 */
package ceui.pixiv.ui.debug;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The network test screen: the illust test run against the API at the base URL setting reports its steps. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTestScreenTest {

    /**
     * Started per test instance on port 0, so the system picks a free port; stop() shuts it after
     * each test.
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * Joins the text of every child, one per line; each child is cast to TextView, so any other
     * child type would throw ClassCastException.
     */
    private static String rows(ViewGroup container) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            out.append(((TextView) container.getChildAt(i)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void theIllustTestReportsTheWorkItFetched() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        // Reset after setting the proxy so the holder's API clients are built against the local
        // server's base URL rather than an earlier one.
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "网络测试");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        // The template activity hosts the screen as the first entry in its fragment manager.
        NetworkTestFragment screen = (NetworkTestFragment) activity.getSupportFragmentManager().getFragments().get(0);
        screen.illustIdInput.setText("5001");
        screen.btnIllustTest.performClick();
        // The fetch finishes asynchronously, so the test polls until the title row arrives before
        // checking the status row.
        TestSession.waitFor(() -> rows(screen.illustResultContainer).contains("Harbour at Dawn"));
        assertTrue(rows(screen.illustResultContainer).contains("[OK]"));
    }
}
