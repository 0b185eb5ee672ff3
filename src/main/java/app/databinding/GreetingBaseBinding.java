/*
 * Abstract holder for a greeting screen's hero text, subtitle, rows container and a continue
 * control typed as a TextView. The constructor just stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GreetingBaseBinding extends c1.i {

    public final TextView continueButton;
    public final TextView greetingHero;
    public final TextView greetingSubtitle;
    public final LinearLayout rowsContainer;

    public GreetingBaseBinding(c1.c_2 bindingComponent, View rootView, TextView continueButton, TextView greetingHero, TextView greetingSubtitle, LinearLayout rowsContainer) {
        super(0, rootView, bindingComponent);
        this.continueButton = continueButton;
        this.greetingHero = greetingHero;
        this.greetingSubtitle = greetingSubtitle;
        this.rowsContainer = rowsContainer;
    }
}
