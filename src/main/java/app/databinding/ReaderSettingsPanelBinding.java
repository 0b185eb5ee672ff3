/*
 * Holds a reader settings panel as five included bindings. One of them, settingsGroup, is the
 * ReaderSettingsBinding3 group, whose implementation passes its flag calls on to five more
 * bindings. All fields are final and set once, after the superclass constructor returns.
 */
package app.databinding;

import android.view.View;

public abstract class ReaderSettingsPanelBinding extends c1.i {
  /**
   * Constant 0, assigned in the static block rather than at the declaration.
   */
  public static final int INITIAL_VALUE;

  public final ButtonGroupBinding headerSetting;

  public final ReaderSettingsBaseBinding choiceSetting;

  public final MultiRowBindingBase spinnerSetting;

  public final ReaderSettingsBinding3 settingsGroup;

  public final ReaderColorSettingBinding colorSetting;

  static {
    INITIAL_VALUE = 0;
  }

  public ReaderSettingsPanelBinding(c1.c_2 bindingComponent, View root,
      ButtonGroupBinding headerSetting, ReaderSettingsBaseBinding choiceSetting,
      MultiRowBindingBase spinnerSetting, ReaderSettingsBinding3 settingsGroup,
      ReaderColorSettingBinding colorSetting) {
    super(5, root, bindingComponent);
    this.headerSetting = headerSetting;
    this.choiceSetting = choiceSetting;
    this.spinnerSetting = spinnerSetting;
    this.settingsGroup = settingsGroup;
    this.colorSetting = colorSetting;
  }
}
