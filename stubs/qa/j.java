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

    /** Checks that a value read from the cache is there. */
    public static void b(Object value) {
        java.util.Objects.requireNonNull(value, "cached value");
    }

    /** Keeps value under key: 0 when kept, 1 when it is larger than the whole cache. */
    public int a(String key, Object value) {
        if (sizeOf(key, value) > maxSize()) {
            return 1;
        }
        put(key, value);
        return 0;
    }

    @Override
    public void clear() {
        evictAll();
    }
}
