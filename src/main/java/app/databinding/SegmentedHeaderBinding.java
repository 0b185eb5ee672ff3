/*
 * Abstract binding base for a header with a back button, two segmented toggles, a filter button,
 * left and right panes and a rounded container. Subclasses pass every view into the constructor,
 * and the views are stored in final fields that are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.lisa.view.SegmentedToggleLayout;
import ceui.pixiv.witstudio.widget.WitRoundLinearLayout;

public abstract class SegmentedHeaderBinding extends c1.i {

  public final ImageButton backButton;

  public final RelativeLayout header;

  public final SegmentedToggleLayout segmentedToggle;

  public final View divider;

  public final FrameLayout leftPane;

  public final FrameLayout rightPane;

  public final SegmentedToggleLayout filterToggle;

  public final ImageButton filterButton;

  public final TextView titleText;

  public final ImageView icon;

  public final WitRoundLinearLayout roundContainer;

  public SegmentedHeaderBinding(c1.c_2 _bindingComponent, View _root,
      WitRoundLinearLayout roundContainer, ImageButton backButton, RelativeLayout header,
      SegmentedToggleLayout segmentedToggle, View divider, FrameLayout leftPane,
      FrameLayout rightPane, SegmentedToggleLayout filterToggle, ImageButton filterButton,
      TextView titleText, ImageView icon) {
    // Parameter order differs from field order, with roundContainer first. The two
    // SegmentedToggleLayouts, two FrameLayouts and two ImageButtons can each be swapped without a
    // compile error, so callers must keep this order.
    super(0, _root, _bindingComponent);
    this.roundContainer = roundContainer;
    this.backButton = backButton;
    this.header = header;
    this.segmentedToggle = segmentedToggle;
    this.divider = divider;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.filterToggle = filterToggle;
    this.filterButton = filterButton;
    this.titleText = titleText;
    this.icon = icon;
  }
}
