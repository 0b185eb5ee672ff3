/*
 * Holds a row binding whose root and three stored views depend on which constructor built it;
 * variant records the kind. The first two constructors take variant from the caller, and the third
 * fixes it at 4. getRoot uses variant to pick the cast it applies to rootView. bind finds the
 * switch title, subtitle and toggle in a LinearLayout root and always produces variant 2.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.ui.comments.CommentComposerView;

public final class SwitchRowBinding implements y2.a_2 {
  // tells which layout this binding holds, and so the type of its root
  public final int variant;

  public final ViewGroup rootView;

  public final View switchSubtitle;

  public final View switchTitle;

  public final View switchToggle;

  public SwitchRowBinding(ViewGroup rootView, View switchSubtitle, View switchTitle,
      View switchToggle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.switchSubtitle = switchSubtitle;
    this.switchTitle = switchTitle;
    this.switchToggle = switchToggle;
  }

  /**
   * Stores the image under switchToggle, the text under switchSubtitle and extra under
   * switchTitle. Code reading these fields must know the variant.
   */
  public SwitchRowBinding(FrameLayout rootView, ImageView image, TextView text, View extra,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.switchToggle = image;
    this.switchSubtitle = text;
    this.switchTitle = extra;
  }

  public SwitchRowBinding(ConstraintLayout rootView, LinearLayout topLayout,
      CommentComposerView composerView, LinearLayout bottomLayout, ImageView imageView,
      TextView titleView, Toolbar toolbar, TextView textView) {
    // Variant 4 is the one case that getRoot casts to ConstraintLayout.
    this.variant = 4;
    this.rootView = rootView;
    // The top and bottom layouts and titleView are kept under the switch field names.
    this.switchSubtitle = topLayout;
    this.switchTitle = bottomLayout;
    this.switchToggle = titleView;
  }

  @Override
  public final View getRoot() {
    // Variants 0, 1 and 5 are cast to FrameLayout, 4 to ConstraintLayout, and 2, 3, 6 and any
    // other value to LinearLayout. A root of another type throws ClassCastException here rather
    // than at construction.
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static SwitchRowBinding bind(View rootView) {
    int id;
    missingId: {
      // As in the other lookups, id is set before each lookup so that a break reports the first
      // missing view.
      id = R.id.switch_subtitle;
      TextView switchSubtitle = (TextView) lf.t1_2.n(rootView, id);
      if (switchSubtitle == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = (TextView) lf.t1_2.n(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchCompat switchToggle = (SwitchCompat) lf.t1_2.n(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      // Uses variant 2, which getRoot casts back to LinearLayout, the same type as this cast.
      return new SwitchRowBinding((LinearLayout) rootView, switchSubtitle, switchTitle,
          switchToggle, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
