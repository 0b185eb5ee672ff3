/*
 * Abstract binding base that holds a dialog's two Button views, fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class DialogButtonsBaseBinding extends c1.i {
    public final Button secondaryButton;
    public final Button primaryButton;

    /**
     * Takes primaryButton before secondaryButton, the reverse of the field order.
     */
    public DialogButtonsBaseBinding(c1.c_2 component, View root, Button primaryButton, Button secondaryButton) {
        super(0, root, component);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
