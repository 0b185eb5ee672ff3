/*
 * Builds a typed holder for a row layout whose root is a LinearLayout with a title and a value
 * text view. bind checks three ids in turn and throws, naming the first one whose lookup gives
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class RowChevronBinding implements y2.a_2 {
   public final LinearLayout rootView;
   public final TextView rowTitle;
   public final TextView rowValue;

   public RowChevronBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
      this.rootView = linearLayout;
      this.rowTitle = textView;
      this.rowValue = textView2;
   }

   public static RowChevronBinding bind(View view) {
      // i is reassigned before each lookup so that the exception message names the id that failed;
      // for example, R.id.row_value when only the value view is absent.
      int i = R.id.row_chevron;
      // The chevron is only checked for presence
      if ((TextView) lf.t1_2.n(view, i) != null) {
         i = R.id.row_title;
         TextView rowTitle = (TextView) lf.t1_2.n(view, i);
         if (rowTitle != null) {
            i = R.id.row_value;
            TextView rowValue = (TextView) lf.t1_2.n(view, i);
            if (rowValue != null) {
               return new RowChevronBinding((LinearLayout) view, rowTitle, rowValue);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
