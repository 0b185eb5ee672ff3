/*
 * Launches MainActivity through the package's launch intent and checks the Shaft application's
 * currentActivity. It must point at the activity after setup and be cleared once the activity is
 * paused, stopped and destroyed. The content server from TestSession.standIns() serves the
 * launcher's pages and is stopped after the test.
 */
package app.lifecycle;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ceui.lisa.activities.MainActivity;
import ceui.lisa.activities.Shaft;

/** The application's activity tracker (ActivityLifecycleHandler mode 1) keeps the activity in front. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /** The launcher's pages load from the stand-ins. */
    private final standin.content.ContentServer content = testsupport.TestSession.standIns();

    @org.junit.After
    public void stop() {
        content.stop();
    }

    @Test
    public void applicationKeepsTheActivityInFront() {
        Shaft shaft = (Shaft) RuntimeEnvironment.getApplication();
        Intent launch = shaft.getPackageManager().getLaunchIntentForPackage("ceui.pixiv.pshaft");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertSame(controller.get(), shaft.currentActivity);
        // Going through pause and stop before destroy follows the normal teardown order; the
        // reference is expected to be dropped by the end.
        controller.pause().stop().destroy();
        assertNull(shaft.currentActivity);
    }
}
