/*
 * Abstract base holding a ProgressBar and a TextView label, assigned once in the constructor;
 * DEFAULT_VALUE is set to 0 in a static block, so it is not a compile-time constant.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressLabelBindingBase extends c1.i {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ProgressBar progressBar;

  public final TextView label;

  public ProgressLabelBindingBase(c1.c_2 bindingComponent, View root,
      ProgressBar progressBar, TextView label) {
    super(0, root, bindingComponent);
    this.progressBar = progressBar;
    this.label = label;
  }
}
