/*
 * Holds a filter string that starts as "all" and a toolbar flag that starts as true.
 */
package app.feed;

import androidx.lifecycle.ViewModel;

public final class FilterState extends ViewModel {
   public String filter;
   public boolean showToolbar;

   public FilterState() {
      this.filter = "all";
      this.showToolbar = true;
   }
}
