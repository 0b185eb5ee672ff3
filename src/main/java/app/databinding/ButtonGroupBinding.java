/*
 * Holds one plain view and five nested control bindings as final fields, each set once in the
 * constructor; the superclass receives the root view, the bind component and the value 5.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonGroupBinding extends c1.i {

    public final View layoutWho;

    /**
     * Two LinearLabelBindingBase fields and two SwitchItemBindingBase fields share types, so the
     * constructor order alone keeps each first/second pair apart.
     */
    public final ValueSliderBinding fifthControl;

    public final LinearLabelBindingBase secondControl;

    public final LinearLabelBindingBase firstControl;

    public final SwitchItemBindingBase fourthControl;

    public final SwitchItemBindingBase thirdControl;

    public ButtonGroupBinding(c1.c_2 bindComponent, View root, View layoutWho, ValueSliderBinding topBar,
            LinearLabelBindingBase attachFollow, LinearLabelBindingBase secondAttachFollow,
            SwitchItemBindingBase downAction, SwitchItemBindingBase secondDownAction) {
        super(5, root, bindComponent);
        this.layoutWho = layoutWho;
        this.fifthControl = topBar;
        // Arguments cross over by position: attachFollow fills secondControl and
        // secondAttachFollow fills firstControl, and below, downAction fills fourthControl while
        // secondDownAction fills thirdControl.
        this.secondControl = attachFollow;
        this.firstControl = secondAttachFollow;
        this.fourthControl = downAction;
        this.thirdControl = secondDownAction;
    }
}
