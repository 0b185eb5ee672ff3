/*
 * Abstract holder for an icon, a label, a value text and an enable switch, each assigned once by
 * the constructor from views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

public abstract class BaseSwitchBinding extends c1.i {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final SwitchCompat enableSwitch;

  public final static int STATE_DEFAULT = 0;

  /**
   * The switch comes second in the argument list, ahead of the two texts, which differs from the
   * field order.
   */
  public BaseSwitchBinding(c1.c_2 _bindingComponent, View _root,
      ImageView iconView, SwitchCompat enableSwitch, TextView labelView, TextView valueView) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView;
    this.enableSwitch = enableSwitch;
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
