/*
 * Abstract binding that keeps final references to twelve views of an info-rows block: seven
 * TextViews for title, value, label, badge, subtitle, caption and action, two LinearLayouts and
 * three divider Views. The constructor stores each argument in the field of the same name and
 * passes 0, the root and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InfoRowsBinding extends c1.i {
    public final TextView badgeText;
    public final TextView actionText;
    public final LinearLayout actionLayout;
    public final TextView captionText;
    public final View divider;
    public final TextView labelText;
    public final View leftDivider;
    public final LinearLayout infoLayout;
    public final View rightDivider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameter order differs from field order; divider, leftDivider and rightDivider are all View
     * and most others are TextView, so swapped arguments would still compile.
     */
    public InfoRowsBinding(c1.c_2 _bindingComponent, View _root, TextView titleText, LinearLayout infoLayout, View divider, TextView valueText, TextView labelText, View leftDivider, View rightDivider, TextView badgeText, LinearLayout actionLayout, TextView actionText, TextView subtitleText, TextView captionText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.valueText = valueText;
        this.labelText = labelText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.badgeText = badgeText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
