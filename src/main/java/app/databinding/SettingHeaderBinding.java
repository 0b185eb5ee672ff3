/*
 * Holds the single header TextView of a settings section, which is final and assigned once the
 * superclass constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SettingHeaderBinding extends c1.i {
  public static final int INITIAL_VALUE;

  public final TextView headerText;

  static {
    INITIAL_VALUE = 0;
  }

  public SettingHeaderBinding(c1.c_2 bindingComponent, View root,
      TextView headerText) {
    super(0, root, bindingComponent);
    this.headerText = headerText;
  }
}
