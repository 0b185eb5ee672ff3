package app.graphics.curve;

import g2.b2_2;

import geometry.Shape;

public final class ShapeCache {
    /**
     * Shared instance. A null name returns null without touching the cache.
     */
    public static final ShapeCache instance = new ShapeCache();
    public final b2_2 cache = new b2_2(20);

    public final Shape get(String str) {
        if (str != null) {
            return (Shape) this.cache.i(str);
        }
        return null;
    }
}
