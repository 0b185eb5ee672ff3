// Stand-in for Material's DeterminateDrawable (final): holds the real one.
package ce;

import android.content.Context;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;

/** The drawable of a determinate circular indicator; ce.m_2 takes it. */
public final class r_2 {

    final DeterminateDrawable<CircularProgressIndicatorSpec> a;

    public r_2(Context context, CircularProgressIndicatorSpec spec, g_2 drawingDelegate) {
        a = CircularParts.determinate(context, spec, drawingDelegate.delegate);
    }
}
