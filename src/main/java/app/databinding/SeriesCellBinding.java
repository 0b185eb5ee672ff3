/*
 * Builds a series cell binding by inflating cell_series_v3 and looking up eight child views. The
 * first view that cannot be found stops construction with a NullPointerException naming its
 * resource. Besides the raw fields, getters expose the same views under role names such as badge,
 * status and footer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.witstudio.widget.WitRoundButton;

import com.google.android.material.imageview.ShapeableImageView;

public final class SeriesCellBinding implements y2.a_2 {
  public final LinearLayout rootView;

  public final WitRoundButton action;

  public final TextView author;

  public final TextView countChip;

  public final ShapeableImageView cover;

  public final TextView rankBadge;

  public final TextView subtitle;

  public final TextView title;

  public final ShapeableImageView userHead;

  public SeriesCellBinding(LinearLayout rootView, WitRoundButton action,
      TextView author, TextView countChip, ShapeableImageView cover,
      TextView rankBadge, TextView subtitle, TextView title,
      ShapeableImageView userHead) {
    this.rootView = rootView;
    this.action = action;
    this.author = author;
    this.countChip = countChip;
    this.cover = cover;
    this.rankBadge = rankBadge;
    this.subtitle = subtitle;
    this.title = title;
    this.userHead = userHead;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The views under the names that the series cell binder (app.util bindSeriesCell) reads them by.
  public TextView getBadgeText() { return rankBadge; }

  /**
   * The getters are aliases: status text is the count chip, footer text is the author view and the
   * badge is the rank badge.
   */
  public WitRoundButton getActionButton() { return action; }

  public TextView getStatusText() { return countChip; }

  public TextView getFooterText() { return author; }

  public TextView getTitleText() { return title; }

  public TextView getSubtitleText() { return subtitle; }

  public ShapeableImageView getCoverImage() { return cover; }

  public ShapeableImageView getAvatarImage() { return userHead; }

  public static SeriesCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when attachToParent is true.
    // In that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cell_series_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup assigns id before calling lf.t1_2.n, so a break leaves id holding the first
    // missing view's id. For example, if cover is missing, id is R.id.cover and the lookups for
    // rank_badge through user_head are skipped.
    missingId: {
      id = R.id.action;
      WitRoundButton action = (WitRoundButton) lf.t1_2.n(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = (TextView) lf.t1_2.n(root, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.count_chip;
      TextView countChip = (TextView) lf.t1_2.n(root, id);
      if (countChip == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = (ShapeableImageView) lf.t1_2.n(root, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.rank_badge;
      TextView rankBadge = (TextView) lf.t1_2.n(root, id);
      if (rankBadge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) lf.t1_2.n(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) lf.t1_2.n(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_head;
      ShapeableImageView userHead = (ShapeableImageView) lf.t1_2.n(root, id);
      if (userHead == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new SeriesCellBinding((LinearLayout) root, action, author, countChip, cover,
          rankBadge, subtitle, title, userHead);
    }
    // Turns the failing id into its resource name for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
