/*
 * Holds four nested bindings for reader settings, each stored once in a final field: three
 * LinearLabelBindingBase objects and one ValueSliderBinding. The first superclass argument is 4,
 * unlike the 0 passed by most other bindings here.
 */
package app.databinding;

import android.view.View;

public abstract class ReaderSettingsBaseBinding extends c1.i {

    public final LinearLabelBindingBase settingOne;
    public final LinearLabelBindingBase settingTwo;
    public final LinearLabelBindingBase settingThree;
    public final ValueSliderBinding settingFour;

    public ReaderSettingsBaseBinding(c1.c_2 bindingComponent, View root
        , LinearLabelBindingBase settingOne
        , LinearLabelBindingBase settingTwo
        , LinearLabelBindingBase settingThree
        , ValueSliderBinding settingFour
    ) {
        super(4, root, bindingComponent);
        this.settingOne = settingOne;
        this.settingTwo = settingTwo;
        this.settingThree = settingThree;
        this.settingFour = settingFour;
    }
}
