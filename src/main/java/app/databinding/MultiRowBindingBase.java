package app.databinding;

import android.view.View;

/**
 * The fields are nested bindings, not views. Four share the type SwitchItemBindingBase, so
 * swapping those constructor arguments compiles without complaint.
 */
public abstract class MultiRowBindingBase extends c1.i {

    public final ValueSliderBinding valueBar;

    public final SwitchItemBindingBase optionFive;

    public final SwitchItemBindingBase optionFour;

    public final LinearLabelBindingBase optionSix;

    public final SwitchItemBindingBase optionThree;

    public final SwitchItemBindingBase optionTwo;

    public MultiRowBindingBase(c1.c_2 bindingComponent, View root,
        ValueSliderBinding valueBar, SwitchItemBindingBase optionFive,
        SwitchItemBindingBase optionFour, LinearLabelBindingBase optionSix,
        SwitchItemBindingBase optionThree, SwitchItemBindingBase optionTwo) {
        // Passes 6 where the view-only bases pass 0, matching the six nested binding fields.
        super(6, root, bindingComponent);
        this.valueBar = valueBar;
        this.optionFive = optionFive;
        this.optionFour = optionFour;
        this.optionSix = optionSix;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
    }

}
