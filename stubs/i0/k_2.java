// Stand-in for androidx.core's ResourcesCompat, of which the code reads only a: its per-thread
// TypedValue used while loading resources.
package i0;

import android.util.TypedValue;

/** ResourcesCompat's per-thread TypedValue. */
public final class k_2 {

    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private k_2() {}
}
