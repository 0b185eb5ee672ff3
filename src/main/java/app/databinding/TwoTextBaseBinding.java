/*
 * Abstract holder for a title and a subtitle TextView. Unlike the other base bindings here, it
 * passes 1, not 0, as the first argument to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBaseBinding extends c1.i {

    public static final int defaultMode = 0;

    public final TextView titleText;
    public final TextView subtitleText;

    public TwoTextBaseBinding(c1.c_2 bindingComponent, View rootView, TextView titleText, TextView subtitleText) {
        super(1, rootView, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
