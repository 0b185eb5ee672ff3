/*
 * View model holding the search query used for the novel list; it starts empty.
 */
package app.ranking;

import androidx.lifecycle.ViewModel;

public final class SolbeTorViewModel extends ViewModel {
    public String query = "";
}
