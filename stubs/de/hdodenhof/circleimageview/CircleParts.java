// Not part of CircleImageView: the shipped build's copy of its outline provider reads the view's
// private border rect; this reaches it by reflection.
package de.hdodenhof.circleimageview;

import android.graphics.RectF;
import java.lang.reflect.Field;

/** Private members of a CircleImageView. */
public final class CircleParts {

    private CircleParts() {}

    /** The view's mBorderRect, the circle's bounds. */
    public static RectF borderRect(CircleImageView view) {
        try {
            Field field = CircleImageView.class.getDeclaredField("mBorderRect");
            field.setAccessible(true);
            return (RectF) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
