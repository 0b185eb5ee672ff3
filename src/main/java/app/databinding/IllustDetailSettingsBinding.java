/*
 * Binds the illustration-detail settings screen. The public constructor hands the root, a 40-slot
 * count and the id table to c1.i.f0, then casts the returned array entries to the switches, rows,
 * labels and buttons that SettingsRowsBaseBinding takes. It then clears the tag on slot 0, stores
 * itself on the root under R.id.dataBinding and calls d0. The dirty-flag word is touched only
 * inside blocks synchronized on this object: d0 sets it, b0 tests it, Y clears it, and g0 accepts
 * no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class IllustDetailSettingsBinding extends SettingsRowsBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the array slot its view is read from in the constructor. For example,
    // artwork_v3_comment_jump maps to 11, and bindings[11] becomes the first SwitchCompat
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.parent_linear, 4);
    sViewsWithIds.put(R.id.illust_detail_v3_rela, 5);
    sViewsWithIds.put(R.id.illust_detail_v3, 6);
    sViewsWithIds.put(R.id.artwork_v3_fab_order_divider, 7);
    sViewsWithIds.put(R.id.artwork_v3_fab_order_rela, 8);
    sViewsWithIds.put(R.id.artwork_v3_fab_order_select, 9);
    sViewsWithIds.put(R.id.artwork_v3_comment_jump_rela, 10);
    sViewsWithIds.put(R.id.artwork_v3_comment_jump, 11);
    sViewsWithIds.put(R.id.detail_panel_collapsed_rela, 12);
    sViewsWithIds.put(R.id.detail_panel_collapsed, 13);
    sViewsWithIds.put(R.id.novel_direct_reader_rela, 14);
    sViewsWithIds.put(R.id.novel_direct_reader, 15);
    sViewsWithIds.put(R.id.transform_type_rela, 16);
    sViewsWithIds.put(R.id.transform_type, 17);
    sViewsWithIds.put(R.id.ugoira_rife_enable_rela, 18);
    sViewsWithIds.put(R.id.ugoira_rife_enable, 19);
    sViewsWithIds.put(R.id.ugoira_auto_play_rela, 20);
    sViewsWithIds.put(R.id.ugoira_auto_play, 21);
    sViewsWithIds.put(R.id.keep_status_bar_when_view_image_rela, 22);
    sViewsWithIds.put(R.id.keep_status_bar_when_view_image, 23);
    sViewsWithIds.put(R.id.illust_detail_keep_screen_on_rela, 24);
    sViewsWithIds.put(R.id.illust_detail_keep_screen_on, 25);
    sViewsWithIds.put(R.id.double_tap_zoom_group, 26);
    sViewsWithIds.put(R.id.double_tap_zoom_mode_rela, 27);
    sViewsWithIds.put(R.id.double_tap_zoom_mode_title, 28);
    sViewsWithIds.put(R.id.double_tap_zoom_mode_value, 29);
    sViewsWithIds.put(R.id.custom_zoom_scale_rela, 30);
    sViewsWithIds.put(R.id.custom_zoom_scale_title, 31);
    sViewsWithIds.put(R.id.custom_zoom_scale_title_link, 32);
    sViewsWithIds.put(R.id.custom_zoom_scale_decrease, 33);
    sViewsWithIds.put(R.id.custom_zoom_scale_display, 34);
    sViewsWithIds.put(R.id.custom_zoom_scale_increase, 35);
    sViewsWithIds.put(R.id.use_custom_long_press_reset_rela, 36);
    sViewsWithIds.put(R.id.use_custom_long_press_reset_title, 37);
    sViewsWithIds.put(R.id.use_custom_long_press_reset_link, 38);
    sViewsWithIds.put(R.id.use_custom_long_press_reset, 39);
  }

  /**
   * Starts with all bits set, so b0 is true even before the constructor's call to d0 lowers the
   * word to 1. Only Y brings it to 0.
   */
  public long mDirtyFlags = -1L;

  public IllustDetailSettingsBinding(@NonNull View root) {
    this(null, root);
  }

  private IllustDetailSettingsBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root) {
    // A count of 40 covers slots 0 to 39. The table's highest value is 39, and slot 0 is cast to
    // LinearLayout below.
    this(bindingComponent, root, c1.i.f0(root, 40, null, sViewsWithIds));
  }
  private IllustDetailSettingsBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The order of these casts must match the parameter order of SettingsRowsBaseBinding's
    // constructor. An element of any other class throws ClassCastException here.
    super(bindingComponent, root
        , (SwitchCompat) bindings[11]
        , (RelativeLayout) bindings[10]
        , (Space) bindings[7]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[9]
        , (ImageButton) bindings[33]
        , (TextView) bindings[34]
        , (ImageButton) bindings[35]
        , (RelativeLayout) bindings[30]
        , (SwitchCompat) bindings[13]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[26]
        , (RelativeLayout) bindings[27]
        , (TextView) bindings[29]
        , (SwitchCompat) bindings[25]
        , (RelativeLayout) bindings[24]
        , (SwitchCompat) bindings[6]
        , (RelativeLayout) bindings[5]
        , (SwitchCompat) bindings[23]
        , (RelativeLayout) bindings[22]
        , (SwitchCompat) bindings[15]
        , (RelativeLayout) bindings[14]
        , (TextView) bindings[17]
        , (RelativeLayout) bindings[16]
        , (SwitchCompat) bindings[21]
        , (RelativeLayout) bindings[20]
        , (SwitchCompat) bindings[19]
        , (RelativeLayout) bindings[18]
        , (SwitchCompat) bindings[39]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    // Done after the super call and before d0, so every view field is assigned and the root
    // already carries this binding when d0 runs.
    root.setTag(R.id.dataBinding, this);
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    i0();
  }

  @Override
  public final boolean b0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean g0(int variableId, @Nullable Object variable) {
    return false;
  }
}
