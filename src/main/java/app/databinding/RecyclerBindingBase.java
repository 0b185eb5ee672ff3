/*
 * Abstract base keeping a RecyclerView, a TextView count view and a RelativeLayout empty layout,
 * each final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends c1.i {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RecyclerView recyclerView;

  public final TextView countView;

  public final RelativeLayout emptyLayout;

  /**
   * No null checks are made: a null view is stored as is and fails only where that field is used.
   */
  public RecyclerBindingBase(c1.c_2 bindingComponent, View root,
      RecyclerView recyclerView, TextView countView, RelativeLayout emptyLayout) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
    this.countView = countView;
    this.emptyLayout = emptyLayout;
  }
}
