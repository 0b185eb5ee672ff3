/*
 * One Function1 class serves three callbacks, chosen by kind, and both Object fields are cast
 * differently depending on kind. Kinds 0 and 1 consume a OneShot event. When take yields a value,
 * they read a query from the settings view model (showEmpty for kind 0, showContent for kind 1),
 * publish it to the target view model if it is non-null, and then set stateLiveData8 to
 * "search_now". Any other kind casts the argument to Throwable and removes the target key from the
 * CellStore entries.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import app.cell2.CellStore;
import app.emoji.DefaultStateViewModel;
import app.feedback.OneShot;
import app.solbetor.SettingsViewModel;
import kotlin.Unit;

public final class SearchActionHandler implements Function1 {
    public final int kind;
    /**
     * For kinds 0 and 1 this holds a SettingsViewModel; for any other kind it holds a CellStore.
     */
    public final Object searchState;
    /**
     * For kinds 0 and 1 this holds a DefaultStateViewModel; for any other kind it holds the String
     * key to remove.
     */
    public final Object target;

    public SearchActionHandler(Object settingsViewModel, int i, Object defaultStateViewModel) {
        this.kind = i;
        this.searchState = settingsViewModel;
        this.target = defaultStateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OneShot oneShot = (OneShot) obj;
                DefaultStateViewModel target = (DefaultStateViewModel) this.target;
                if (oneShot != null) {
                    // If take returns null, the step ends here, so no query is published and
                    // "search_now" is not set.
                    Object obj2 = oneShot.take();
                    if (obj2 != null) {
                        SettingsViewModel searchState = (SettingsViewModel) this.searchState;
                        ((Number) obj2).longValue();
                        SearchQuery step = (SearchQuery) searchState.showEmpty.getValue();
                        if (step != null) {
                            SearchStateBridge.publish(step, target);
                        }
                        // The "search_now" signal is set even when showEmpty held no query, so
                        // observers can react without a new publish.
                        target.stateLiveData8.setValue("search_now");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                OneShot oneShot2 = (OneShot) obj;
                DefaultStateViewModel target2 = (DefaultStateViewModel) this.target;
                if (oneShot2 != null) {
                    Object obj3 = oneShot2.take();
                    if (obj3 != null) {
                        SettingsViewModel searchState2 = (SettingsViewModel) this.searchState;
                        ((Number) obj3).longValue();
                        SearchQuery step2 = (SearchQuery) searchState2.showContent.getValue();
                        if (step2 != null) {
                            SearchStateBridge.publish(step2, target2);
                        }
                        // As in kind 0, the signal is set whether or not showContent had a query
                        // to publish.
                        target2.stateLiveData8.setValue("search_now");
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                ((CellStore) this.searchState).entries.remove((String) this.target);
                return Unit.INSTANCE;
        }
    }
}
