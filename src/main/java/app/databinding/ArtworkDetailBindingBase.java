package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds nested bindings rather than plain views: three sliders, four labels and seven switches.
 */
public abstract class ArtworkDetailBindingBase extends c1.i {
	public static final int NONE;
	/**
	 * This is the only nullable field, so callers must check it before use. Every other field is
	 * marked non-null.
	 */
	@Nullable
	public final View header;
	@NonNull
	public final ValueSliderBinding sliderOne;
	@NonNull
	public final LinearLabelBindingBase labelOne;
	@NonNull
	public final LinearLabelBindingBase labelTwo;
	@NonNull
	public final LinearLabelBindingBase labelThree;
	@NonNull
	public final SwitchItemBindingBase switchOne;
	@NonNull
	public final SwitchItemBindingBase switchTwo;
	@NonNull
	public final SwitchItemBindingBase switchThree;
	@NonNull
	public final ValueSliderBinding sliderTwo;
	@NonNull
	public final LinearLabelBindingBase labelFour;
	@NonNull
	public final SwitchItemBindingBase switchFour;
	@NonNull
	public final SwitchItemBindingBase switchFive;
	@NonNull
	public final SwitchItemBindingBase switchSix;
	@NonNull
	public final SwitchItemBindingBase switchSeven;
	@NonNull
	public final ValueSliderBinding sliderThree;

	static {
		NONE = 0;
	}

	/**
	 * Passes 14 to the base, where the other bases here pass 0. Many parameters share a binding
	 * type, so a swap compiles silently. Keep the order in step with the subclass.
	 */
	public ArtworkDetailBindingBase(c1.c_2 bindingComponent, View view, View header, ValueSliderBinding sliderOne, LinearLabelBindingBase labelOne, LinearLabelBindingBase labelTwo, LinearLabelBindingBase labelThree, SwitchItemBindingBase switchOne, SwitchItemBindingBase switchTwo, SwitchItemBindingBase switchThree, ValueSliderBinding sliderTwo, LinearLabelBindingBase labelFour, SwitchItemBindingBase switchFour, SwitchItemBindingBase switchFive, SwitchItemBindingBase switchSix, SwitchItemBindingBase switchSeven, ValueSliderBinding sliderThree) {
		super(14, view, bindingComponent);
		this.header = header;
		this.sliderOne = sliderOne;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.switchOne = switchOne;
		this.switchTwo = switchTwo;
		this.switchThree = switchThree;
		this.sliderTwo = sliderTwo;
		this.labelFour = labelFour;
		this.switchFour = switchFour;
		this.switchFive = switchFive;
		this.switchSix = switchSix;
		this.switchSeven = switchSeven;
		this.sliderThree = sliderThree;
	}
}
