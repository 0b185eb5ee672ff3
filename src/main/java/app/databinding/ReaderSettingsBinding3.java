/*
 * Holds the five included setting bindings of a reader settings group: two value sliders, two
 * switch items and one linear text item. ReaderSettingsBindingImpl fills these fields and passes
 * its flag and lifecycle calls on to each one.
 */
package app.databinding;

import android.view.View;

public abstract class ReaderSettingsBinding3 extends c1.i {
  /**
   * Paired fields share a type, the two sliders and the two switch items, so swapped arguments
   * still compile. Keep the parameter order.
   */
  public final ValueSliderBinding fontSizeSetting;

  public final SwitchItemBindingBase pageTurnSetting;

  public final LinearTextBinding2 scrollSetting;

  public final SwitchItemBindingBase mangaSetting;

  public final ValueSliderBinding brightnessSetting;

  public ReaderSettingsBinding3(c1.c_2 bindingComponent, View root,
      ValueSliderBinding fontSizeSetting, SwitchItemBindingBase pageTurnSetting,
      LinearTextBinding2 scrollSetting, SwitchItemBindingBase mangaSetting,
      ValueSliderBinding brightnessSetting) {
    super(5, root, bindingComponent);
    this.fontSizeSetting = fontSizeSetting;
    this.pageTurnSetting = pageTurnSetting;
    this.scrollSetting = scrollSetting;
    this.mangaSetting = mangaSetting;
    this.brightnessSetting = brightnessSetting;
  }
}
