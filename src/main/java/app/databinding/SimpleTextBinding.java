/*
 * Abstract holder for a divider View and three TextViews, stored by the constructor in parameter
 * order after the root and component go up to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SimpleTextBinding extends c1.i {
  public static final int INIT_MARKER;

  static {
    // Set in the static block, not in the declaration, so this is not a compile-time constant, and
    // reading it from another class initializes this class.
    INIT_MARKER = 0;
  }

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView linkText;

  public SimpleTextBinding(c1.c_2 _bindingComponent, View _root,
      View divider, TextView titleText, TextView valueText, TextView linkText) {
    super(0, _root, _bindingComponent);
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.linkText = linkText;
  }
}
