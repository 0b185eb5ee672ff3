/*
 * Glide transformation that downscales any bitmap above 50 MiB of pixel data and returns smaller
 * bitmaps unchanged; outWidth and outHeight are ignored. All instances are equal and share one
 * cache key, so Glide treats them as the same transform.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Arrays;

public final class LargeBitmapScaleTransformer extends BitmapTransformation {

    public static final byte[] CACHE_KEY = "ceui.lisa.transformer.LargeBitmapScaleTransformer"
            .getBytes();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(CACHE_KEY);
    }

    @Override
    public final Bitmap transform(BitmapPool pool,
                       Bitmap toTransform,
                       int outWidth, int outHeight) {
        int pixelWidth = toTransform.getWidth();
        int pixelHeight = toTransform.getHeight();
        int byteCount = toTransform.getByteCount();
        // Size is taken from getByteCount, so the limit depends on the pixel config as well as the
        // dimensions.
        if (byteCount > 50 * 1024 * 1024) {
            // Shrink both sides so the bitmap fits into about 50 MB
            double scale = Math.sqrt((double) byteCount / ((double) 50 * 1024 * 1024));
            int newWidth = (int) Math.floor(pixelWidth / scale);
            int newHeight = (int) Math.floor(pixelHeight / scale);

            if (toTransform.getWidth() == 0 || toTransform.getHeight() == 0) {
                return null;
            }

            // Passing true enables bilinear filtering, which smooths the downscaled result.
            return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true);
        } else {
            return toTransform;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LargeBitmapScaleTransformer;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(CACHE_KEY);
    }
}
