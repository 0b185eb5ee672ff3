// Stand-in for Material's CircularDrawingDelegate (package-private): holds the real one.
package ce;

import com.google.android.material.progressindicator.CircularParts;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

/** Draws a circular indicator and its track for the drawables that share it. */
public final class g_2 {

    final Object delegate;

    public g_2(CircularProgressIndicatorSpec spec) {
        delegate = CircularParts.drawingDelegate(spec);
    }
}
