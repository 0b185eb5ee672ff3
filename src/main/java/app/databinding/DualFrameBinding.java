/*
 * Pairs two FrameLayouts, the root and a second layout, and exposes the root through getRoot. It
 * keeps no dirty-flag state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import y2.a_2;

public final class DualFrameBinding implements a_2 {
  public final FrameLayout rootView;

  public final FrameLayout rootLayout;

  public DualFrameBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
