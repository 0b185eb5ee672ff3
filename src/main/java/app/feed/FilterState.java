package app.feed;

import androidx.lifecycle.p1_2;

public final class FilterState extends p1_2 {
   public String filter;
   public boolean showToolbar;

   /**
    * A new state starts with the "all" filter and the toolbar shown.
    */
   public FilterState() {
      this.filter = "all";
      this.showToolbar = true;
   }
}
