package app.subsampling;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tile.Tile;

/** The tile engine decodes the tiles that meet a region of a large image at the sample size of the scale. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileRegionDecodeTest {

    @Test
    public void regionDecodedAtTheScalesSampleSize() throws Exception {
        // 2000 x 1500, red left of x 1000 and blue right of it.
        Bitmap image = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Canvas canvas = new Canvas(image);
        canvas.clipRect(1000, 0, 2000, 1500);
        canvas.drawColor(Color.BLUE);
        File file = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Function1<TileManager, Unit> none = t -> Unit.INSTANCE;
        TileManager tiles = new TileManager(BitmapRegionDecoder.newInstance(file.getPath()), none, none, none, 512);

        // Shown at half size: sample size 2, tiles of 1024 image pixels; the region lies in one.
        tiles.refreshTiles(new Rect(1100, 200, 1500, 600), 0.5f, "test");
        assertEquals(2, tiles.getSampleSize());
        assertEquals(1, tiles.getForegroundTiles().size());
        Tile tile = tiles.getForegroundTiles().get(0);
        assertEquals(1024, tile.bounds.left);
        assertEquals(2000, tile.bounds.right);
        assertEquals(488, tile.bitmap.getWidth());
        assertEquals(512, tile.bitmap.getHeight());
        assertEquals(Color.BLUE, tile.bitmap.getPixel(0, 0));
    }
}
