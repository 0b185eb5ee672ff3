// Stand-in for the image library's LRU memory cache (the image library is not served here).
package qa;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import cache.RequestQueue;

/**
 * The image loader's memory cache: decoded images by key, the least recently used dropped first
 * once their bytes pass the size given in bytes.
 */
public class j extends LruCache<String, Object> implements RequestQueue {

    public j(long maxSize) {
        super((int) Math.min(maxSize, Integer.MAX_VALUE));
    }

    /** A bitmap counts its bytes; any other value one byte. */
    @Override
    protected int sizeOf(String key, Object value) {
        if (value instanceof Bitmap) {
            return ((Bitmap) value).getAllocationByteCount();
        }
        if (value instanceof BitmapDrawable && ((BitmapDrawable) value).getBitmap() != null) {
            return ((BitmapDrawable) value).getBitmap().getAllocationByteCount();
        }
        return 1;
    }

    @Override
    public void clear() {
        evictAll();
    }
}
