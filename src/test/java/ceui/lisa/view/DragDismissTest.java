/*
 * Opens ImageDetailActivity on one image page served by a local ContentServer and checks that its
 * content root is a DragDismissLayout. It then feeds that root two drags through drag. After the
 * first, which ends 5% of the height below its start, the activity must still be running. After
 * the second, which ends at 90% of the height, it must be finishing.
 */
package ceui.lisa.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ceui.lisa.activities.ImageDetailActivity;
import standin.content.ContentServer;

/** The full-screen viewer closes when its page is dragged far down, and springs back from a short drag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragDismissTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * Sends a down at the horizontal centre, a quarter of the way down; then ten moves 50 ms apart
     * stepping evenly to toY, and an up at 600 ms. It then runs the main looper 500 ms so a
     * spring-back or close can finish. For a root 1920 high and toY at 90% (1728), y starts at 480
     * and each move adds 124.8.
     */
    private static void drag(ViewGroup root, float toY) {
        long t0 = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() / 4f;
        root.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 50, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 600, MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aLongDragDownClosesTheViewerAndAShortOneDoesNot() {
        List<String> pages = new ArrayList<>(List.of(content.baseUrl() + "img/illust/5001/p0_original.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putStringArrayListExtra("pages", new ArrayList<>(pages));
        ImageDetailActivity activity = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof DragDismissLayout);

        // For a root 1920 high this drags from 480 to 576, only 96 pixels.
        drag(root, root.getHeight() / 4f + root.getHeight() * 0.05f);
        assertFalse(activity.isFinishing());

        drag(root, root.getHeight() * 0.9f);
        assertTrue(activity.isFinishing());
    }
}
