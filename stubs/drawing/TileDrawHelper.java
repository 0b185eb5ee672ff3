// Stand-in for the zoom view library's tile drawing helper (not served here).
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import region.Region;
import tile.Tile;

/**
 * Draws loaded tiles onto a canvas whose coordinates are image pixels: each tile's bitmap is
 * stretched over the region of the image it covers.
 */
public class TileDrawHelper {

    /** The engine whose tiles this helper draws (the subsampling engine), for its logs. */
    public Object engine;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    /**
     * Draws [tile] if it holds a usable bitmap and returns whether it was drawn. A bitmap that came
     * from the memory cache is drawn only when [useCache] allows it.
     */
    public boolean drawTile(Canvas canvas, Tile tile, boolean useCache) {
        if (!tile.isLoaded()) return false;
        if (tile.fromCache && !useCache) return false;
        Bitmap bitmap = tile.bitmap;
        Region bounds = tile.bounds;
        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dst.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        canvas.drawBitmap(bitmap, src, dst, paint);
        return true;
    }
}
