/*
 * Abstract holder for a list item with a title, a left and a right icon, and three labels, each
 * stored once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemBaseBinding extends c1.i {

    /**
     * This is a compile-time int constant, so its value is copied into any class that reads it,
     * and changing it means rebuilding those classes.
     */
    public static final int defaultMode = 0;

    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView titleText;

    public ItemBaseBinding(c1.c_2 bindingComponent, View rootView, TextView titleText, ImageView iconLeft, ImageView iconRight, TextView labelFirst, TextView labelSecond, TextView labelThird) {
        super(0, rootView, bindingComponent);
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
