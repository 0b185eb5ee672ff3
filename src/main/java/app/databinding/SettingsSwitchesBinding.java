/*
 * Abstract binding that holds fourteen final view references for a settings block: five
 * RelativeLayout rows, three row labels, four SwitchCompat toggles, a footer LinearLayout and a
 * RelativeLayout footer row. The second row has a label but no switch field, while the fourth and
 * fifth rows have switches but no label field. The constructor stores each argument in its
 * same-named field and passes 0, the root and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsSwitchesBinding extends c1.i {
    public final RelativeLayout footerRow;
    public final LinearLayout footer;
    public final RelativeLayout rowFifth;
    public final SwitchCompat rowFifthSwitch;
    public final RelativeLayout rowFirst;
    public final TextView rowFirstLabel;
    public final SwitchCompat rowFirstSwitch;
    public final RelativeLayout rowFourth;
    public final SwitchCompat rowFourthSwitch;
    public final RelativeLayout rowSecond;
    public final TextView rowSecondLabel;
    public final RelativeLayout rowThird;
    public final TextView rowThirdLabel;
    public final SwitchCompat rowThirdSwitch;

    /**
     * rowSecondLabel comes before rowSecond here, unlike the other rows, and a swap there fails to
     * compile only because the types differ; the four SwitchCompat arguments can be swapped
     * without any compile error.
     */
    public SettingsSwitchesBinding(c1.c_2 _bindingComponent, View _root, RelativeLayout rowFirst, TextView rowFirstLabel, SwitchCompat rowFirstSwitch, TextView rowSecondLabel, RelativeLayout rowSecond, RelativeLayout rowThird, TextView rowThirdLabel, SwitchCompat rowThirdSwitch, RelativeLayout rowFourth, SwitchCompat rowFourthSwitch, RelativeLayout rowFifth, SwitchCompat rowFifthSwitch, LinearLayout footer, RelativeLayout footerRow) {
        super(0, _root, _bindingComponent);
        this.rowFirst = rowFirst;
        this.rowFirstLabel = rowFirstLabel;
        this.rowFirstSwitch = rowFirstSwitch;
        this.rowSecondLabel = rowSecondLabel;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowThirdLabel = rowThirdLabel;
        this.rowThirdSwitch = rowThirdSwitch;
        this.rowFourth = rowFourth;
        this.rowFourthSwitch = rowFourthSwitch;
        this.rowFifth = rowFifth;
        this.rowFifthSwitch = rowFifthSwitch;
        this.footer = footer;
        this.footerRow = footerRow;
    }
}
