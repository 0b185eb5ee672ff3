/*
 * Wraps a single UgoiraPlayerView as its root. getRoot returns that same view, and the class keeps
 * no flag state.
 */
package app.databinding;

import android.view.View;

import ceui.pixiv.ui.detail.UgoiraPlayerView;

import y2.a_2;

public final class UgoiraPlayerBinding implements a_2 {
  public final UgoiraPlayerView rootView;

  public UgoiraPlayerBinding(UgoiraPlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
