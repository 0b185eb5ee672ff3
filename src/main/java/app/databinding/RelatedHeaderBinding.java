/*
 * Inflates the related header layout and binds its six required children: an empty text, a label
 * text, a loading container with a spinner, a see-more text and a staggered skeleton view. inflate
 * is the only factory. It looks up each child in a fixed order and throws on the first one that is
 * absent, naming it by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ceui.pixiv.feeds.FeedStaggeredSkeletonView;
import ceui.pixiv.pshaft.R;

public final class RelatedHeaderBinding implements y2.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView seeMoreView;

  @NonNull
  public final FeedStaggeredSkeletonView skeletonView;

  public RelatedHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull TextView labelView, @NonNull FrameLayout loadingContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView seeMoreView,
      @NonNull FeedStaggeredSkeletonView skeletonView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.labelView = labelView;
    this.loadingContainer = loadingContainer;
    this.loadingSpinner = loadingSpinner;
    this.seeMoreView = seeMoreView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards builds the same tree in
    // both cases. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.section_v3_related_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The lookups run in this order: empty, label, loading container, spinner, see more, skeleton.
    // If both the spinner and the skeleton were absent, the error names the spinner, because the
    // break happens there first.
    missingId: {
      id = R.id.related_empty;
      TextView emptyView = (TextView) lf.t1_2.n(root, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.related_label;
      TextView labelView = (TextView) lf.t1_2.n(root, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.related_loading_container;
      FrameLayout loadingContainer = (FrameLayout) lf.t1_2.n(root, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.related_loading_spinner;
      ProgressBar loadingSpinner = (ProgressBar) lf.t1_2.n(root, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.related_see_more;
      TextView seeMoreView = (TextView) lf.t1_2.n(root, id);
      if (seeMoreView == null) {
        break missingId;
      }

      id = R.id.related_skeleton;
      FeedStaggeredSkeletonView skeletonView = (FeedStaggeredSkeletonView) lf.t1_2.n(root, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or the cast throws. When attachToParent is true,
      // the view is already in the parent even if a later lookup throws.
      return new RelatedHeaderBinding((LinearLayout) root, emptyView, labelView, loadingContainer,
          loadingSpinner, seeMoreView, skeletonView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
