/*
 * Abstract base that groups six nested bindings: one ValueSliderBinding, one
 * LinearLabelBindingBase and four SwitchItemBindingBase, all final.
 */
package app.databinding;

import android.view.View;

public abstract class MultiRowBindingBase extends c1.i {

    public final ValueSliderBinding eighthRow;

    public final SwitchItemBindingBase ninthRow;

    public final SwitchItemBindingBase secondRow;

    public final LinearLabelBindingBase seventhRow;

    public final SwitchItemBindingBase sixthRow;

    public final SwitchItemBindingBase thirdRow;

    /**
     * Arguments map to fields by position, not name: valueBar becomes eighthRow, optionFive
     * ninthRow, optionFour secondRow, optionSix seventhRow, optionThree sixthRow, optionTwo
     * thirdRow. Four share a type, so a swap compiles.
     */
    public MultiRowBindingBase(c1.c_2 bindingComponent, View root,
        ValueSliderBinding valueBar, SwitchItemBindingBase optionFive,
        SwitchItemBindingBase optionFour, LinearLabelBindingBase optionSix,
        SwitchItemBindingBase optionThree, SwitchItemBindingBase optionTwo) {
        super(6, root, bindingComponent);
        this.eighthRow = valueBar;
        this.ninthRow = optionFive;
        this.secondRow = optionFour;
        this.seventhRow = optionSix;
        this.sixthRow = optionThree;
        this.thirdRow = optionTwo;
    }

}
