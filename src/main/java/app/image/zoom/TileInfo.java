/*
 * Mutable record for one tile; TileDecodeTask reads its region, sampleSize and ready flag, and
 * writes destRect and bitmap.
 */
package app.image.zoom;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class TileInfo {
    public Rect region;
    public int sampleSize;

    public Bitmap bitmap;

    public boolean ready;

    public Rect bounds;

    public Rect destRect;
}
