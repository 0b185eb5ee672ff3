/*
 * Abstract binding base that keeps an icon and two text views, passing 0, the root and the
 * component to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends c1.i {
    public static final int initialValue = 0;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The fields are final, so the three views stay fixed for the binding's lifetime.
     */
    public ImageTextBaseBinding(c1.c_2 component, View root, ImageView icon, TextView primaryText, TextView secondaryText) {
        super(0, root, component);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
