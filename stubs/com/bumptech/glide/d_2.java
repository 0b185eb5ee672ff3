// Stand-in for the image zoom library's rect helper that the shipped build merged into one
// class: G limits a rect to a size, r finds the drawable under wrappers and layers,
// a0 rounds a float rect to an int rect.
package com.bumptech.glide;

import geometry.FloatRect;
import geometry.Size;

public final class d_2 {
    private d_2() {
    }

    /** The rect with each side held within 0..width and 0..height of the packed float size. */
    public static FloatRect G(FloatRect rect, long size) {
        float w = Size.width(size);
        float h = Size.height(size);
        return new FloatRect(
                Math.max(0f, Math.min(rect.getLeft(), w)),
                Math.max(0f, Math.min(rect.getTop(), h)),
                Math.max(0f, Math.min(rect.getRight(), w)),
                Math.max(0f, Math.min(rect.getBottom(), h)));
    }

    /**
     * The drawable that is drawn in the end: wrappers and layered drawables (a crossfade's last
     * layer) are unwrapped down to it. Null stays null.
     */
    public static android.graphics.drawable.Drawable r(android.graphics.drawable.Drawable drawable) {
        android.graphics.drawable.Drawable current = drawable;
        while (true) {
            if (current instanceof android.graphics.drawable.LayerDrawable
                    && ((android.graphics.drawable.LayerDrawable) current).getNumberOfLayers() > 0) {
                android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) current;
                current = layers.getDrawable(layers.getNumberOfLayers() - 1);
            } else if (current instanceof android.graphics.drawable.DrawableWrapper
                    && ((android.graphics.drawable.DrawableWrapper) current).getDrawable() != null) {
                current = ((android.graphics.drawable.DrawableWrapper) current).getDrawable();
            } else if (current instanceof androidx.core.graphics.drawable.WrappedDrawable
                    && ((androidx.core.graphics.drawable.WrappedDrawable) current).getWrappedDrawable() != null) {
                current = ((androidx.core.graphics.drawable.WrappedDrawable) current).getWrappedDrawable();
            } else {
                return current;
            }
        }
    }

    /** The float rect with each side rounded to the nearest whole pixel. */
    public static geometry.IntRect a0(FloatRect rect) {
        return new geometry.IntRect(Math.round(rect.getLeft()), Math.round(rect.getTop()),
                Math.round(rect.getRight()), Math.round(rect.getBottom()));
    }
}
