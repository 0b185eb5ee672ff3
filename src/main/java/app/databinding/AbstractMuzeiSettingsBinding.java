/*
 * Base binding for a settings screen with four rows (allow-R18, source, install, refresh), titles
 * for the first three and an allowR18Switch. The constructor only maps its positional parameters
 * onto the named fields, so subclasses must pass them in exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class AbstractMuzeiSettingsBinding extends c1.i {
    /**
     * The order is the switch, then each row with its title, ending with refreshRow, which has no
     * title. Swapping two RelativeLayout or two TextView arguments still compiles but wires the
     * wrong views.
     */
    public AbstractMuzeiSettingsBinding(c1.c_2 bindingComponent, View view, SwitchCompat switchCompat, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2, RelativeLayout relativeLayout3, TextView textView3, RelativeLayout relativeLayout4) {
        super(0, view, bindingComponent);
        this.allowR18Switch = switchCompat;
        this.allowR18Row = relativeLayout;
        this.allowR18Title = textView;
        this.sourceRow = relativeLayout2;
        this.sourceTitle = textView2;
        this.installRow = relativeLayout3;
        this.installTitle = textView3;
        this.refreshRow = relativeLayout4;
    }

    public final SwitchCompat allowR18Switch;
    public final RelativeLayout allowR18Row;
    public final TextView allowR18Title;
    public final RelativeLayout installRow;
    public final TextView installTitle;
    public final RelativeLayout refreshRow;
    public final RelativeLayout sourceRow;
    public final TextView sourceTitle;
}
