// Stand-in for Material's IndeterminateDrawable (final): holds the real one, with J its static
// dummy drawable (shown when animations are off).
package ce;

import android.content.Context;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/** The drawable of an indeterminate circular indicator; ce.m_2 takes it. */
public final class y_2 {

    private final IndeterminateDrawable<CircularProgressIndicatorSpec> drawable;
    /** The drawable shown instead of the animation when animations are off. */
    public w2.o_2 J;

    /** animatorDelegate is a ce.l_2 or a ce.j. */
    public y_2(Context context, CircularProgressIndicatorSpec spec, g_2 drawingDelegate, Object animatorDelegate) {
        drawable = CircularParts.indeterminate(context, spec, drawingDelegate.delegate,
                animatorDelegate instanceof l_2 ? ((l_2) animatorDelegate).delegate : ((j) animatorDelegate).delegate);
    }

    IndeterminateDrawable<CircularProgressIndicatorSpec> drawable() {
        drawable.setStaticDummyDrawable(J == null ? null : J.k);
        return drawable;
    }
}
