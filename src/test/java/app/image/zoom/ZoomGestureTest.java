package app.image.zoom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.zpayh.hdimage.HDImageView;

/** The viewer's page: a double tap zooms in, and a drag pans no further than the image's edges. */
@RunWith(RobolectricTestRunner.class)
public class ZoomGestureTest {

    private long t0;

    @Test
    public void doubleTapZoomsAndPanStopsAtTheEdges() {
        HDImageView view = new HDImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        // Fitted: 400 x 200, centred.
        assertEquals(2f, view.getScale(), 0.001f);
        assertEquals(100f, view.P.y, 0.001f);

        t0 = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 0, 200, 200);
        touch(view, MotionEvent.ACTION_UP, 50, 200, 200);
        touch(view, MotionEvent.ACTION_DOWN, 150, 200, 200);
        touch(view, MotionEvent.ACTION_UP, 200, 200, 200);
        // Twice the fitted scale: 800 x 400, filling the height.
        assertEquals(4f, view.getScale(), 0.001f);
        assertEquals(0f, view.P.y, 0.001f);

        touch(view, MotionEvent.ACTION_DOWN, 1000, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 1100, 390, 200);
        touch(view, MotionEvent.ACTION_MOVE, 1200, 1500, 300);
        // The left edge stops at the view's left, and the image (as high as the view) doesn't move down.
        assertEquals(0f, view.P.x, 0.001f);
        assertEquals(0f, view.P.y, 0.001f);
        touch(view, MotionEvent.ACTION_MOVE, 1300, -1500, 300);
        touch(view, MotionEvent.ACTION_UP, 1400, -1500, 300);
        // The right edge stops at the view's right.
        assertEquals(400f - 800f, view.P.x, 0.001f);
    }

    private void touch(HDImageView view, int action, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(t0, t0 + at, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }
}
