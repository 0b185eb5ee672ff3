package app.feed;

import androidx.lifecycle.p1_2;

public final class FilterStateHolder extends p1_2 {
   /**
    * Volatile, so a write from one thread is seen by readers on others.
    */
   public volatile String filter = "all";

   public FilterStateHolder() {
   }
}
