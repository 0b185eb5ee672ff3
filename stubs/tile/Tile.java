// Stand-in for the zoom view library's image tile (not served here).
package tile;

import android.graphics.Bitmap;

import region.Region;

/**
 * One tile of a large image: the image region it covers, the bitmap decoded for it (null until
 * loaded) and the sample size it was decoded at.
 */
public final class Tile {

    public final Region bounds;
    public final int sampleSize;
    public Bitmap bitmap;
    /** Whether [bitmap] was taken from the memory cache rather than decoded for this tile. */
    public boolean fromCache;

    public Tile(Region bounds, int sampleSize) {
        this.bounds = bounds;
        this.sampleSize = sampleSize;
    }

    /** Whether the tile holds a bitmap that can still be drawn. */
    public boolean isLoaded() {
        Bitmap b = bitmap;
        return b != null && !b.isRecycled();
    }
}
