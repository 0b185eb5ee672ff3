/*
 * A view model holding one filter string that starts as "all"; it is volatile, so a write on one
 * thread is visible to reads on others.
 */
package app.feed;

import androidx.lifecycle.ViewModel;

public final class FilterStateHolder extends ViewModel {
   public volatile String filter = "all";

   public FilterStateHolder() {
   }
}
