// Stand-in for Material's CircularIndeterminateRetreatAnimatorDelegate (package-private): holds the
// real one.
package ce;

import android.content.Context;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/** Animates an indeterminate circular indicator in the retreat style. */
public final class l_2 {

    final Object delegate;

    public l_2(Context context, CircularProgressIndicatorSpec spec) {
        delegate = CircularParts.retreatAnimator(context, spec);
    }
}
