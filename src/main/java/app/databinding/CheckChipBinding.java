/*
 * Wraps a LinearLayout row that holds two TextViews, built from one of two layouts. bindCheck
 * looks up the check label and mark, and bindChip looks up the chip label and value. Each factory
 * records its layout in viewType as 0 or 1, and each fails with the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ceui.pixiv.pshaft.R;

public final class CheckChipBinding implements y2.a_2 {
  public final int viewType;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  public CheckChipBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView,
      @NonNull TextView valueView, int viewType) {
    this.viewType = viewType;
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @NonNull
  public static CheckChipBinding bindCheck(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block therefore
    // leaves id naming the view that was not found, and the code after the block turns that id
    // into the resource name in the exception.
    missingId: {
      id = R.id.check_label;
      TextView labelView = (TextView) lf.t1_2.n(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.check_mark;
      TextView valueView = (TextView) lf.t1_2.n(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new CheckChipBinding((LinearLayout) rootView, labelView, valueView, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckChipBinding bindChip(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_label;
      TextView labelView = (TextView) lf.t1_2.n(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.chip_value;
      TextView valueView = (TextView) lf.t1_2.n(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new CheckChipBinding((LinearLayout) rootView, labelView, valueView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The case for 0 and the fall-through both return rootView, so viewType never changes the
    // result.
    switch ( viewType) {
      case 0: {
        return rootView;
      }
    }
    return rootView;
  }
}
