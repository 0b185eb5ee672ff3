/*
 * Adds dirty-flag bookkeeping to the settings screen's view references. It binds no variables, so
 * its whole state is one long flag word guarded by the instance lock: d0 sets it, b0 reads it and
 * Y clears it. Unlike the inflating bindings in this package, it takes its views already resolved
 * and starts with the flag at zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class ChatRoomSettingsBindingImpl extends ChatRoomSettingsBinding {
  /**
   * Maps seventeen view ids to slots 1 through 17, leaving slot 0 unassigned.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.parent_linear, 4);
    sViewsWithIds.put(R.id.show_chat_room_entry_rela, 5);
    sViewsWithIds.put(R.id.show_chat_room_entry_mark, 6);
    sViewsWithIds.put(R.id.show_chat_room_entry, 7);
    sViewsWithIds.put(R.id.show_chat_room_push_banner_divider, 8);
    sViewsWithIds.put(R.id.show_chat_room_push_banner_rela, 9);
    sViewsWithIds.put(R.id.show_chat_room_push_banner, 10);
    sViewsWithIds.put(R.id.show_plaza_entry_rela, 11);
    sViewsWithIds.put(R.id.show_plaza_entry, 12);
    sViewsWithIds.put(R.id.auto_snapshot_on_bookmark_rela, 13);
    sViewsWithIds.put(R.id.auto_snapshot_on_bookmark, 14);
    sViewsWithIds.put(R.id.is_firebase_enable_rela, 15);
    sViewsWithIds.put(R.id.is_firebase_enable, 16);
    sViewsWithIds.put(R.id.wit_gallery_rela, 17);
  }

  /**
   * Starts at 0, so b0 reports nothing pending until d0 first runs. For example, d0 sets it to 1
   * and b0 returns true, then Y resets it to 0 and b0 returns false.
   */
  public long mDirtyFlags;

  public ChatRoomSettingsBindingImpl(c1.c_2 bindingComponent, View root,
      SwitchCompat chatRoomEntrySwitch, RelativeLayout chatRoomEntryRow,
      SwitchCompat chatRoomPushBannerSwitch, RelativeLayout chatRoomPushBannerRow,
      SwitchCompat plazaEntrySwitch, RelativeLayout plazaEntryRow,
      SwitchCompat autoSnapshotSwitch, Space bookmarkDivider, RelativeLayout autoSnapshotRow,
      SwitchCompat firebaseEnableSwitch, RelativeLayout firebaseEnableRow,
      RelativeLayout witGalleryRow) {
    super(bindingComponent, root, chatRoomEntrySwitch, chatRoomEntryRow,
        chatRoomPushBannerSwitch, chatRoomPushBannerRow, plazaEntrySwitch, plazaEntryRow,
        autoSnapshotSwitch, bookmarkDivider, autoSnapshotRow, firebaseEnableSwitch,
        firebaseEnableRow, witGalleryRow);
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void d0() {
    synchronized(this) {
        // This is a plain assignment, not an OR, so any earlier bits are replaced by the single
        // bit 0x1.
        mDirtyFlags = 0x1L;
    }
    i0();
  }

  // Whether a rebind is still pending.
  @Override
  public final boolean b0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for every variable id, so no variable can be set through this binding.
   */
  @Override
  public final boolean g0(int variableId, Object variable)  {
    return false;
  }

  // Clears the dirty flags; there is nothing else to bind.
  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
