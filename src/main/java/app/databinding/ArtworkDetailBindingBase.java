/*
 * Holds the views of an artwork settings screen for a binding that extends c1.i: an optional
 * header plus three slider bindings, four segmented label bindings and seven switch bindings. Each
 * of these is a nested binding object rather than a raw view. A subclass supplies all of them
 * through the single constructor. The constructor stores each one in a final field and passes the
 * root view and binding component to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ArtworkDetailBindingBase extends c1.i {
	public static final int NONE;
	/**
	 * header is the only field marked nullable, so code that reads it must allow null; every other
	 * field is declared non-null.
	 */
	@Nullable
	public final View header;
	@NonNull
	public final ValueSliderBinding firstSliderSetting;
	@NonNull
	public final LinearLabelBindingBase secondSegmentedSetting;
	@NonNull
	public final LinearLabelBindingBase thirdSegmentedSetting;
	@NonNull
	public final LinearLabelBindingBase fourthSegmentedSetting;
	@NonNull
	public final SwitchItemBindingBase thirdSwitchSetting;
	@NonNull
	public final SwitchItemBindingBase secondSwitchSetting;
	@NonNull
	public final SwitchItemBindingBase fifthSwitchSetting;
	@NonNull
	public final ValueSliderBinding thirdSliderSetting;
	@NonNull
	public final LinearLabelBindingBase firstSegmentedSetting;
	@NonNull
	public final SwitchItemBindingBase fourthSwitchSetting;
	@NonNull
	public final SwitchItemBindingBase firstSwitchSetting;
	@NonNull
	public final SwitchItemBindingBase seventhSwitchSetting;
	@NonNull
	public final SwitchItemBindingBase sixthSwitchSetting;
	@NonNull
	public final ValueSliderBinding secondSliderSetting;

	static {
		NONE = 0;
	}

	/**
	 * Parameter order does not follow the ordinals in the field names: switchOne is stored in
	 * thirdSwitchSetting and labelFour in firstSegmentedSetting, so callers must match arguments
	 * by position here, not by the field ordinals.
	 */
	public ArtworkDetailBindingBase(c1.c_2 bindingComponent, View view, View header, ValueSliderBinding sliderOne, LinearLabelBindingBase labelOne, LinearLabelBindingBase labelTwo, LinearLabelBindingBase labelThree, SwitchItemBindingBase switchOne, SwitchItemBindingBase switchTwo, SwitchItemBindingBase switchThree, ValueSliderBinding sliderTwo, LinearLabelBindingBase labelFour, SwitchItemBindingBase switchFour, SwitchItemBindingBase switchFive, SwitchItemBindingBase switchSix, SwitchItemBindingBase switchSeven, ValueSliderBinding sliderThree) {
		super(14, view, bindingComponent);
		this.header = header;
		this.firstSliderSetting = sliderOne;
		this.secondSegmentedSetting = labelOne;
		this.thirdSegmentedSetting = labelTwo;
		this.fourthSegmentedSetting = labelThree;
		this.thirdSwitchSetting = switchOne;
		this.secondSwitchSetting = switchTwo;
		this.fifthSwitchSetting = switchThree;
		this.thirdSliderSetting = sliderTwo;
		this.firstSegmentedSetting = labelFour;
		this.fourthSwitchSetting = switchFour;
		this.firstSwitchSetting = switchFive;
		this.seventhSwitchSetting = switchSix;
		this.sixthSwitchSetting = switchSeven;
		this.secondSliderSetting = sliderThree;
	}
}
