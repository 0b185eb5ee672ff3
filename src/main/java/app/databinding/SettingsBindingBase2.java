/*
 * Holds the views of a settings list: a header label and seventeen RelativeLayout rows, some
 * followed by a TextView label, a SwitchCompat, or both. Every field is final and set once by the
 * single constructor. The constructor hands the root view and binding component to c1.i and stores
 * the rest in parameter order. Nothing in this class reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsBindingBase2 extends c1.i {

    /**
     * Not tied to a row ordinal; it is the first parameter after the view.
     */
    public final TextView headerLabel;

    public final RelativeLayout rowFirst;

    public final RelativeLayout rowSecond;

    /**
     * Its parameter follows rowSecond, not rowFirst, so the ordinal in a switch or label name does
     * not always match the row passed just before it.
     */
    public final SwitchCompat switchFirst;

    public final RelativeLayout rowThird;

    public final TextView labelThird;

    public final RelativeLayout rowFourth;

    public final TextView labelFourth;

    public final RelativeLayout rowFifth;

    public final TextView labelFifth;

    public final RelativeLayout rowSixth;

    public final SwitchCompat switchSixth;

    /**
     * Like rowFirst and rowSeventeenth, this row is not followed by a label or switch in the
     * parameter list.
     */
    public final RelativeLayout rowSeventh;

    public final RelativeLayout rowEighth;

    public final TextView labelEighth;

    public final RelativeLayout rowNinth;

    public final TextView labelNinth;

    /**
     * rowNinth is the only row followed by both a label and a switch.
     */
    public final SwitchCompat switchNinth;

    public final RelativeLayout rowTenth;

    public final SwitchCompat switchTenth;

    public final RelativeLayout rowEleventh;

    public final SwitchCompat switchEleventh;

    public final RelativeLayout rowTwelfth;

    public final TextView labelTwelfth;

    public final RelativeLayout rowThirteenth;

    public final TextView labelThirteenth;

    public final RelativeLayout rowFourteenth;

    public final SwitchCompat switchFourteenth;

    public final RelativeLayout rowFifteenth;

    public final SwitchCompat switchFifteenth;

    public final RelativeLayout rowSixteenth;

    public final TextView labelSixteenth;

    public final RelativeLayout rowSeventeenth;

    /**
     * Takes 33 views after the root, in the order of the fields above. All of them are one of
     * three types, so swapping two rows or two switches still compiles and stores views in the
     * wrong fields.
     */
    public SettingsBindingBase2(c1.c_2 bindingComponent, View view, TextView headerLabel, RelativeLayout rowFirst, RelativeLayout rowSecond, SwitchCompat switchFirst, RelativeLayout rowThird, TextView labelThird, RelativeLayout rowFourth, TextView labelFourth, RelativeLayout rowFifth, TextView labelFifth, RelativeLayout rowSixth, SwitchCompat switchSixth, RelativeLayout rowSeventh, RelativeLayout rowEighth, TextView labelEighth, RelativeLayout rowNinth, TextView labelNinth, SwitchCompat switchNinth, RelativeLayout rowTenth, SwitchCompat switchTenth, RelativeLayout rowEleventh, SwitchCompat switchEleventh, RelativeLayout rowTwelfth, TextView labelTwelfth, RelativeLayout rowThirteenth, TextView labelThirteenth, RelativeLayout rowFourteenth, SwitchCompat switchFourteenth, RelativeLayout rowFifteenth, SwitchCompat switchFifteenth, RelativeLayout rowSixteenth, TextView labelSixteenth, RelativeLayout rowSeventeenth) {
        super(0, view, bindingComponent);
        this.headerLabel = headerLabel;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.switchFirst = switchFirst;
        this.rowThird = rowThird;
        this.labelThird = labelThird;
        this.rowFourth = rowFourth;
        this.labelFourth = labelFourth;
        this.rowFifth = rowFifth;
        this.labelFifth = labelFifth;
        this.rowSixth = rowSixth;
        this.switchSixth = switchSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.labelEighth = labelEighth;
        this.rowNinth = rowNinth;
        this.labelNinth = labelNinth;
        this.switchNinth = switchNinth;
        this.rowTenth = rowTenth;
        this.switchTenth = switchTenth;
        this.rowEleventh = rowEleventh;
        this.switchEleventh = switchEleventh;
        this.rowTwelfth = rowTwelfth;
        this.labelTwelfth = labelTwelfth;
        this.rowThirteenth = rowThirteenth;
        this.labelThirteenth = labelThirteenth;
        this.rowFourteenth = rowFourteenth;
        this.switchFourteenth = switchFourteenth;
        this.rowFifteenth = rowFifteenth;
        this.switchFifteenth = switchFifteenth;
        this.rowSixteenth = rowSixteenth;
        this.labelSixteenth = labelSixteenth;
        this.rowSeventeenth = rowSeventeenth;
    }
}
