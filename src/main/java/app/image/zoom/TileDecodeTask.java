/*
 * Decodes one image tile when run. It maps the tile's region into destRect according to the
 * rotation, then decodes that rectangle at the tile's sample size with the holder's
 * BitmapRegionDecoder. It stores the bitmap on the TileInfo and posts message 3 to the view's
 * handler J. It does nothing if the tile or source is missing, the decoder is null or recycled, or
 * the tile is not ready.
 */
package app.image.zoom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import app.image.tiles.UpscaleHolder;
import app.config.AppConfig;
import app.headers.HeaderValue;
import app.image.tiles.TileSource;

import xyz.zpayh.hdimage.HDImageView;

public final class TileDecodeTask implements Runnable {
    public final HDImageView view;
    public final TileSource tileSource;

    public final TileInfo tileInfo;

    public final int imageWidth;

    public final int imageHeight;

    /**
     * Values 0, 1 and 2 select the cases below; any other value takes the default mapping.
     */
    public final int imageRotation;

    public TileDecodeTask(HDImageView hDImageView, TileSource tileSource, TileInfo tileInfo, int i, int i2, int i3) {
        this.view = hDImageView;
        this.tileSource = tileSource;
        this.tileInfo = tileInfo;
        this.imageWidth = i;
        this.imageHeight = i2;
        this.imageRotation = i3;
    }

    @Override
    public final void run() {
        if (this.tileInfo == null || this.tileSource == null) {
            return;
        }
        // The source must be an UpscaleHolder whose primary field holds a BitmapRegionDecoder, or
        // these casts throw.
        UpscaleHolder upscaleHolder = (UpscaleHolder) this.tileSource;
        BitmapRegionDecoder decoder = (BitmapRegionDecoder) upscaleHolder.primary;
        if (decoder == null || decoder.isRecycled()) {
            return;
        }
        if (this.tileInfo.ready) {
            Rect rect = this.tileInfo.region;
            Rect rect2 = this.tileInfo.destRect;
            int i = this.imageWidth;
            int i2 = this.imageHeight;
            switch (this.imageRotation) {
                case 0:
                    rect2.set(rect);
                    break;
                case 1:
                    // Image 100 wide and 200 high with region (10, 20, 30, 40) gives (20, 170, 40,
                    // 190).
                    rect2.set(rect.top, i2 - rect.right, rect.bottom, i2 - rect.left);
                    break;
                case 2:
                    // With the same numbers, this gives (70, 160, 90, 180).
                    rect2.set(i - rect.right, i2 - rect.bottom, i - rect.left, i2 - rect.top);
                    break;
                default:
                    // With the same numbers, this gives (60, 10, 80, 30).
                    rect2.set(i - rect.bottom, rect.left, i - rect.top, rect.right);
                    break;
            }
            Bitmap bitmap;
            // The decoder is read again, it may have been released meanwhile
            if (upscaleHolder.primary == null) {
                bitmap = null;
            } else {
                // Decoding holds upscaleHolder.lock, so it cannot overlap other code that locks
                // the same object.
                synchronized (upscaleHolder.lock) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = this.tileInfo.sampleSize;
                    // The bitmap config comes from the app-wide setting in AppConfig.
                    options.inPreferredConfig = (Bitmap.Config) ((HeaderValue) AppConfig.getInstance().bitmapConfig).value;
                    // The rotated destRect is decoded, not the original region.
                    bitmap = ((BitmapRegionDecoder) upscaleHolder.primary).decodeRegion(this.tileInfo.destRect, options);
                }
            }
            // A null bitmap leaves the tile's bitmap unchanged, and no message is sent.
            if (bitmap != null) {
                this.tileInfo.bitmap = bitmap;
                // Message 3 is sent only if none is already pending, so several tiles that finish
                // together queue a single message.
                if (!this.view.J.hasMessages(3)) {
                    this.view.J.sendEmptyMessage(3);
                    return;
                }
                return;
            }
            return;
        }
        this.tileInfo.getClass();
    }
}
