// Stand-in for AndroidX core's keyboard controller for API 30 and later (the package-private
// SoftwareKeyboardControllerCompat.Impl30, which the shipped build holds under this name).
package insets;

import android.view.View;

/** The soft-keyboard controller of API 30 and later, over the view whose window it works on. */
public class InsetsControllerApi30 {

    /** The view whose window's keyboard is controlled. */
    public View view;

    public InsetsControllerApi30(View view) {
        this.view = view;
    }
}
