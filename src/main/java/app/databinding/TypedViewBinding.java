/*
 * Wraps a root view whose concrete class depends on viewType, plus an optional second view that
 * getRoot does not read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TypedViewBinding implements y2.a_2 {
  @NonNull
  public final View firstView;

  @Nullable
  public final View secondView;

  public final int viewType;

  public TypedViewBinding(@NonNull View firstView, @Nullable View secondView,
      int viewType) {
    this.viewType = viewType;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is firstView cast by type: 0 gives CardView, 1 FrameLayout, 2 ConstraintLayout, and
    // any other value TextView. A firstView of a different class throws a ClassCastException.
    switch ( viewType) {
      case 0: {
        return (CardView) firstView;
      }
      case 1: {
        return (FrameLayout) firstView;
      }
      case 2: {
        return (ConstraintLayout) firstView;
      }
    }
    return (TextView) firstView;
  }
}
