// Stand-in for AndroidX core's keyboard controller below API 30 (the package-private
// SoftwareKeyboardControllerCompat.Impl20, which the shipped build holds under this name).
package insetscompat;

import android.view.View;

/** The soft-keyboard controller before API 30, over the view whose keyboard it works on. */
public class InsetsControllerLegacy {

    /** The view whose keyboard is controlled. */
    public final View view;

    public InsetsControllerLegacy(View view) {
        this.view = view;
    }
}
