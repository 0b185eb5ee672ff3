/*
 * Abstract binding base that holds twenty-nine views of a settings layout as final fields, each
 * set once by the constructor, while only 0, the root and the component go up to the superclass.
 * Most numbered rows pair a RelativeLayout container with a SwitchCompat, and some add or use a
 * TextView title instead, so the fields are declared row by row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsRowsBaseBinding extends c1.i {
    public final SwitchCompat primarySwitch;
    public final RelativeLayout primaryRow;
    public final Space spacer;
    public final RelativeLayout secondaryRow;
    public final TextView secondaryTitle;
    public final ImageButton secondaryAction;
    public final TextView secondaryValue;
    public final ImageButton tertiaryAction;
    public final RelativeLayout tertiaryRow;
    public final SwitchCompat tertiarySwitch;
    /**
     * row4 has neither a switch nor a title of its own, unlike rows 5 through 12.
     */
    public final RelativeLayout row4;
    public final LinearLayout group;
    /**
     * Row 5 is the only numbered row with both a title and a switch.
     */
    public final RelativeLayout row5;
    public final TextView row5Title;
    public final SwitchCompat switch5;
    public final RelativeLayout row6;
    public final SwitchCompat switch6;
    public final RelativeLayout row7;
    public final SwitchCompat switch7;
    public final RelativeLayout row8;
    public final SwitchCompat switch8;
    /**
     * Row 9 has a title and no switch, so there is no switch9 field.
     */
    public final RelativeLayout row9;
    public final TextView row9Title;
    public final RelativeLayout row10;
    public final SwitchCompat switch10;
    public final RelativeLayout row11;
    public final SwitchCompat switch11;
    public final RelativeLayout row12;
    public final SwitchCompat switch12;

    /**
     * Each parameter is stored in the field of the same name. The component comes first here but
     * is passed last to super, after 0 and the root.
     */
    public SettingsRowsBaseBinding(c1.c_2 component, View root, SwitchCompat primarySwitch, RelativeLayout primaryRow, Space spacer, RelativeLayout secondaryRow, TextView secondaryTitle, ImageButton secondaryAction, TextView secondaryValue, ImageButton tertiaryAction, RelativeLayout tertiaryRow, SwitchCompat tertiarySwitch, RelativeLayout row4, LinearLayout group, RelativeLayout row5, TextView row5Title, SwitchCompat switch5, RelativeLayout row6, SwitchCompat switch6, RelativeLayout row7, SwitchCompat switch7, RelativeLayout row8, SwitchCompat switch8, RelativeLayout row9, TextView row9Title, RelativeLayout row10, SwitchCompat switch10, RelativeLayout row11, SwitchCompat switch11, RelativeLayout row12, SwitchCompat switch12) {
        super(0, root, component);
        this.primarySwitch = primarySwitch;
        this.primaryRow = primaryRow;
        this.spacer = spacer;
        this.secondaryRow = secondaryRow;
        this.secondaryTitle = secondaryTitle;
        this.secondaryAction = secondaryAction;
        this.secondaryValue = secondaryValue;
        this.tertiaryAction = tertiaryAction;
        this.tertiaryRow = tertiaryRow;
        this.tertiarySwitch = tertiarySwitch;
        this.row4 = row4;
        this.group = group;
        this.row5 = row5;
        this.row5Title = row5Title;
        this.switch5 = switch5;
        this.row6 = row6;
        this.switch6 = switch6;
        this.row7 = row7;
        this.switch7 = switch7;
        this.row8 = row8;
        this.switch8 = switch8;
        this.row9 = row9;
        this.row9Title = row9Title;
        this.row10 = row10;
        this.switch10 = switch10;
        this.row11 = row11;
        this.switch11 = switch11;
        this.row12 = row12;
        this.switch12 = switch12;
    }
}
