/*
 * Coordinates a reader settings group with five included bindings. Every call that marks, checks,
 * clears or attaches a lifecycle owner runs on this binding first and then on each included one,
 * in the fixed order scroll, page turn, manga, font size, brightness. Its own flag word uses 0x20
 * for a full refresh and 0x1 for a change reported through g0 with field id 0.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import ceui.pixiv.pshaft.R;

public final class ReaderSettingsBindingImpl extends ReaderSettingsBinding3 {
  public static final q3.r_2 sIncludes = new q3.r_2(7);

  static {
    // Included setting rows placed in the container at index 1.
    sIncludes.x(1,
        new String[] {"item_reader_setting_scroll", "item_reader_setting_switch", "item_reader_setting_switch", "item_reader_setting_slider", "item_reader_setting_slider"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.item_reader_setting_scroll, R.layout.item_reader_setting_switch, R.layout.item_reader_setting_switch, R.layout.item_reader_setting_slider, R.layout.item_reader_setting_slider});
  }

  public long mDirtyFlags;

  public ReaderSettingsBindingImpl(c1.c_2 bindingComponent, View root,
      ValueSliderBinding fontSizeSetting, SwitchItemBindingBase pageTurnSetting,
      LinearTextBinding2 scrollSetting, SwitchItemBindingBase mangaSetting,
      ValueSliderBinding brightnessSetting) {
    super(bindingComponent, root, fontSizeSetting, pageTurnSetting, scrollSetting,
        mangaSetting, brightnessSetting);
  }

  // Marks this binding and every included one dirty, then schedules a rebind.
  @Override
  public final void d0() {
    synchronized(this) {
        // 0x20 replaces any pending bits. The included bindings are marked before i0 runs.
        mDirtyFlags = 0x20L;
    }
    scrollSetting.d0();
    pageTurnSetting.d0();
    mangaSetting.d0();
    fontSizeSetting.d0();
    brightnessSetting.d0();
    i0();
  }

  // Whether this binding or any included one still has a rebind pending.
  @Override
  public final boolean b0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks stop at the first pending binding. With this binding's own flags at 0 and only
    // brightnessSetting pending, all five included bindings are queried before true is returned.
    if (scrollSetting.b0()) {
        return true;
    }
    if (pageTurnSetting.b0()) {
        return true;
    }
    if (mangaSetting.b0()) {
        return true;
    }
    if (fontSizeSetting.b0()) {
        return true;
    }
    if (brightnessSetting.b0()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean g0(int localFieldId, Object object) {
    switch (localFieldId) {
        // Only field id 0 is tracked: it ORs in 0x1 and returns true. Any other id returns false
        // and leaves the flags unchanged.
        case 0 :
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  // Clears the dirty flags, then lets each included binding run its own pass.
  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included bindings are called through Z after the flags are cleared, in the same order d0
    // marks them.
    scrollSetting.Z();
    pageTurnSetting.Z();
    mangaSetting.Z();
    fontSizeSetting.Z();
    brightnessSetting.Z();
  }

  @Override
  public final void j0(LifecycleOwner lifecycleOwner) {
      // The superclass receives the owner first, then each included binding, so all six share the
      // same owner.
      super.j0(lifecycleOwner);
    scrollSetting.j0(lifecycleOwner);
    pageTurnSetting.j0(lifecycleOwner);
    mangaSetting.j0(lifecycleOwner);
    fontSizeSetting.j0(lifecycleOwner);
    brightnessSetting.j0(lifecycleOwner);
  }
}
