// Stand-in for Material's CircularIndeterminateAdvanceAnimatorDelegate (package-private): holds the
// real one.
package ce;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/** Animates an indeterminate circular indicator in the advance style. */
public final class j {

    final Object delegate;

    public j(CircularProgressIndicatorSpec spec) {
        delegate = CircularParts.advanceAnimator(spec);
    }
}
