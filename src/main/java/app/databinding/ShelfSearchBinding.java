/*
 * Builds a typed holder for a shelf search screen: a LinearLayout root holding a chip row, a
 * nested feed layout, a search input, two shelf text views, a sync banner with spinner and text,
 * and a toolbar. bind checks eleven ids in a fixed order, each inside the previous one's success
 * branch. It calls the constructor only when every lookup is non-null; otherwise it falls through
 * to one NullPointerException naming the id held at that moment. Three of the ids are looked up
 * only to confirm they exist and get no field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;

import app.feed.view.FragmentFeedBinding;

public final class ShelfSearchBinding implements y2.a_2 {
   public final LinearLayout rootView;
   public final LinearLayout chipRow;
   public final FragmentFeedBinding feedRoot;
   public final EditText searchInput;
   public final TextView shelfPrivate;
   public final TextView shelfPublic;
   public final LinearLayout syncBanner;
   public final ProgressBar syncSpinner;
   public final TextView syncText;
   public final Toolbar toolbar;

   public ShelfSearchBinding(LinearLayout linearLayout, LinearLayout linearLayout2, FragmentFeedBinding fragmentFeedBinding, EditText editText, TextView textView, TextView textView2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView3, Toolbar toolbar) {
      this.rootView = linearLayout;
      this.chipRow = linearLayout2;
      this.feedRoot = fragmentFeedBinding;
      this.searchInput = editText;
      this.shelfPrivate = textView;
      this.shelfPublic = textView2;
      this.syncBanner = linearLayout3;
      this.syncSpinner = progressBar;
      this.syncText = textView3;
      this.toolbar = toolbar;
   }

   public static ShelfSearchBinding bind(View view) {
      // id is updated before each lookup so the message reports the failing one. For example, if
      // only sync_spinner is missing, all earlier checks pass and the exception names
      // R.id.sync_spinner.
      int id = R.id.chip_row;
      LinearLayout chipRow = (LinearLayout) lf.t1_2.n(view, id);
      if (chipRow != null) {
         id = R.id.chip_scroll;
         // The chip scroller is only checked for presence
         if ((HorizontalScrollView) lf.t1_2.n(view, id) != null) {
            id = R.id.feed_root;
            View feedRootView = lf.t1_2.n(view, id);
            if (feedRootView != null) {
               // The feed root is wrapped by FragmentFeedBinding.bind as soon as it is found, so
               // any exception from that call propagates before search_input and the later ids are
               // checked.
               FragmentFeedBinding feedRoot = FragmentFeedBinding.bind(feedRootView);
               id = R.id.search_input;
               EditText searchInput = (EditText) lf.t1_2.n(view, id);
               if (searchInput != null) {
                  id = R.id.shelf_private;
                  TextView shelfPrivate = (TextView) lf.t1_2.n(view, id);
                  if (shelfPrivate != null) {
                     id = R.id.shelf_public;
                     TextView shelfPublic = (TextView) lf.t1_2.n(view, id);
                     if (shelfPublic != null) {
                        id = R.id.shelf_switch;
                        // The shelf switch is only checked for presence
                        if ((LinearLayout) lf.t1_2.n(view, id) != null) {
                           id = R.id.sync_banner;
                           LinearLayout syncBanner = (LinearLayout) lf.t1_2.n(view, id);
                           if (syncBanner != null) {
                              id = R.id.sync_spinner;
                              ProgressBar syncSpinner = (ProgressBar) lf.t1_2.n(view, id);
                              if (syncSpinner != null) {
                                 id = R.id.sync_text;
                                 TextView syncText = (TextView) lf.t1_2.n(view, id);
                                 if (syncText != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) lf.t1_2.n(view, id);
                                    if (toolbar != null) {
                                       // The root view itself is cast to LinearLayout, so bind
                                       // also requires that the view passed in is one.
                                       return new ShelfSearchBinding((LinearLayout) view, chipRow, feedRoot, searchInput, shelfPrivate, shelfPublic, syncBanner, syncSpinner, syncText, toolbar);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
