/*
 * Binds a LinearLayout that holds a feed section, a Toolbar, and title and subtitle texts. bind
 * first finds feed_root and runs FragmentFeedBinding.bind on it. It then looks up the three
 * toolbar views, stopping at the first id that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;
import app.feed.view.FragmentFeedBinding;

public final class ToolbarBinding2 implements y2.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public ToolbarBinding2(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_root;
      View feedRoot = lf.t1_2.n(rootView, id);
      if (feedRoot == null) {
        break missingId;
      }
      // Because this call comes before the toolbar lookups, anything it throws surfaces before the
      // toolbar views are checked. Its return value is not stored in this binding.
      FragmentFeedBinding.bind(feedRoot);
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) lf.t1_2.n(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_subtitle;
      TextView subtitleView = (TextView) lf.t1_2.n(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView titleView = (TextView) lf.t1_2.n(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Only the toolbar and its two texts are kept, and the root must be a LinearLayout for this
      // cast to succeed.
      return new ToolbarBinding2((LinearLayout) rootView, toolbar, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
