/*
 * Holds final references to the views of a settings screen: five SwitchCompat toggles, each passed
 * next to a RelativeLayout row, one Space, and a sixth row with no switch of its own. Subclasses
 * receive these views already resolved and only forward them here, so the set of views is fixed
 * once the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.SwitchCompat;

public abstract class ChatRoomSettingsBinding extends c1.i {
  public final SwitchCompat chatRoomEntrySwitch;

  public final RelativeLayout chatRoomEntryRow;

  public final SwitchCompat chatRoomPushBannerSwitch;

  public final RelativeLayout chatRoomPushBannerRow;

  public final SwitchCompat plazaEntrySwitch;

  public final RelativeLayout plazaEntryRow;

  public final SwitchCompat autoSnapshotSwitch;

  public final Space bookmarkDivider;

  public final RelativeLayout autoSnapshotRow;

  public final SwitchCompat firebaseEnableSwitch;

  public final RelativeLayout firebaseEnableRow;

  public final RelativeLayout witGalleryRow;

  public ChatRoomSettingsBinding(c1.c_2 bindingComponent, View root,
      SwitchCompat chatRoomEntrySwitch, RelativeLayout chatRoomEntryRow,
      SwitchCompat chatRoomPushBannerSwitch, RelativeLayout chatRoomPushBannerRow,
      SwitchCompat plazaEntrySwitch, RelativeLayout plazaEntryRow,
      SwitchCompat autoSnapshotSwitch, Space bookmarkDivider, RelativeLayout autoSnapshotRow,
      SwitchCompat firebaseEnableSwitch, RelativeLayout firebaseEnableRow,
      RelativeLayout witGalleryRow) {
    // The leading 0 and the component go straight to the superclass, and the fields below are
    // assigned only after it returns, so any code run from the superclass constructor would see
    // them as null.
    super(0, root, bindingComponent);
    this.chatRoomEntrySwitch = chatRoomEntrySwitch;
    this.chatRoomEntryRow = chatRoomEntryRow;
    this.chatRoomPushBannerSwitch = chatRoomPushBannerSwitch;
    this.chatRoomPushBannerRow = chatRoomPushBannerRow;
    this.plazaEntrySwitch = plazaEntrySwitch;
    this.plazaEntryRow = plazaEntryRow;
    this.autoSnapshotSwitch = autoSnapshotSwitch;
    // bookmarkDivider sits between autoSnapshotSwitch and autoSnapshotRow in the parameter list,
    // so callers must pass the Space in that exact position.
    this.bookmarkDivider = bookmarkDivider;
    this.autoSnapshotRow = autoSnapshotRow;
    this.firebaseEnableSwitch = firebaseEnableSwitch;
    this.firebaseEnableRow = firebaseEnableRow;
    this.witGalleryRow = witGalleryRow;
  }
}
