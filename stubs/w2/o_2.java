// Stand-in for androidx.vectordrawable's VectorDrawableCompat as built on API 24 and later, where it
// hands everything on to k, the platform drawable that it wraps.
package w2;

import android.graphics.drawable.Drawable;

/** A vector drawable: k is the platform drawable that does the drawing. */
public final class o_2 {

    public Drawable k;
}
