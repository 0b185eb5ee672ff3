/*
 * Holds one V3TagFlowView for a tag layout, stored after the superclass constructor runs.
 * INITIAL_VALUE is a constant 0.
 */
package app.databinding;

import android.view.View;

import ceui.pixiv.widgets.V3TagFlowView;

public abstract class TagFlowBinding extends c1.i {
  public static final int INITIAL_VALUE;

  public final V3TagFlowView tagFlowView;

  static {
    INITIAL_VALUE = 0;
  }

  public TagFlowBinding(c1.c_2 bindingComponent, View root,
      V3TagFlowView tagFlowView) {
    super(0, root, bindingComponent);
    this.tagFlowView = tagFlowView;
  }
}
