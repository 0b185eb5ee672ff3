/*
 * Checks that Glide, given an image URL on a local ContentServer, decodes a work's page into an
 * ImageView laid out at 240 x 160. The test waits for a BitmapDrawable, then compares the bitmap's
 * width and its centre pixel with the expected size and colour. The server is stopped after each
 * test.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.content.ContentServer;
import testsupport.TestSession;

/** Glide loads a work's page from the stand-in content server into an ImageView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandinImageLoadTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void pageLoadsIntoImageView() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Glide waits for a view to have a size before loading into it, so the view is laid out
        // first.
        view.layout(0, 0, 240, 160);
        // Work 5001 (1200 x 800, colour #6fa8dc): its large page is 240 x 160 in that colour.
        Glide.with(view).load(content.baseUrl() + "img/illust/5001/p0_large.png").disallowHardwareConfig().into(view);
        // Glide delivers its result asynchronously, so the test polls until a bitmap drawable
        // arrives before casting it.
        TestSession.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(240, drawable.getBitmap().getWidth());
        // (120, 80) is the centre of the 240 x 160 bitmap.
        assertEquals(Color.parseColor("#6fa8dc"), drawable.getBitmap().getPixel(120, 80));
    }
}
