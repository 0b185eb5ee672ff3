// Not part of Material: reaches the package-private parts of Material's circular progress
// indicator (its spec, drawing delegate, animator delegates and drawable constructors) for the
// stand-ins in ce/, which live in another package.
package com.google.android.material.progressindicator;

import android.animation.ObjectAnimator;
import android.content.Context;

/** Builds Material's circular indicator parts from outside its package. */
@SuppressWarnings("unchecked")
public final class CircularParts {

    private CircularParts() {}

    /** The spec that the indicator and its drawables share. */
    public static CircularProgressIndicatorSpec spec(CircularProgressIndicator indicator) {
        return indicator.spec;
    }

    public static Object drawingDelegate(CircularProgressIndicatorSpec spec) {
        return new CircularDrawingDelegate(spec);
    }

    public static Object retreatAnimator(Context context, CircularProgressIndicatorSpec spec) {
        return new CircularIndeterminateRetreatAnimatorDelegate(context, spec);
    }

    public static Object advanceAnimator(CircularProgressIndicatorSpec spec) {
        return new CircularIndeterminateAdvanceAnimatorDelegate(spec);
    }

    public static IndeterminateDrawable<CircularProgressIndicatorSpec> indeterminate(
            Context context, CircularProgressIndicatorSpec spec, Object drawingDelegate, Object animatorDelegate) {
        return new IndeterminateDrawable<>(context, spec, (CircularDrawingDelegate) drawingDelegate,
                (IndeterminateAnimatorDelegate<ObjectAnimator>) animatorDelegate);
    }

    public static DeterminateDrawable<CircularProgressIndicatorSpec> determinate(
            Context context, CircularProgressIndicatorSpec spec, Object drawingDelegate) {
        return DeterminateDrawable.createCircularDrawable(context, spec, (CircularDrawingDelegate) drawingDelegate);
    }
}
