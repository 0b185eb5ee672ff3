/*
 * Shares one in-memory cache of Lottie compositions, looked up by string key.
 */
package app.graphics.curve;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ShapeCache {
    public static final ShapeCache instance = new ShapeCache();
    /**
     * Holds at most 20 compositions, dropping the least recently used one when more are added.
     */
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public final LottieComposition get(String str) {
        // androidx LruCache rejects null keys, so a null key returns null without a lookup.
        if (str != null) {
            return this.cache.get(str);
        }
        return null;
    }
}
