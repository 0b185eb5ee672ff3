/*
 * Adapts a Kotlin one-argument function into a callback that hands a search query to
 * SearchStateBridge.publish together with the view model it holds. Both mode branches take the
 * same steps, and invoke returns Unit.INSTANCE in every case.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import app.emoji.DefaultStateViewModel;
import kotlin.Unit;

/**
 * Passes a non-null SearchQuery on to the target and ignores a null input.
 */
public final class FilterApplier implements Function1 {
    /**
     * Chooses the switch branch in invoke. Value 0 and every other value run identical code.
     */
    public final int mode;
    public final DefaultStateViewModel target;

    public FilterApplier(DefaultStateViewModel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The cast runs before the null check. A null argument passes through and publishes
        // nothing, but an argument of another type throws ClassCastException.
        SearchQuery step = (SearchQuery) obj;
        switch (i) {
            case 0:
                if (step != null) {
                    SearchStateBridge.publish(step, this.target);
                }
                return Unit.INSTANCE;
            default:
                if (step != null) {
                    SearchStateBridge.publish(step, this.target);
                }
                return Unit.INSTANCE;
        }
    }
}
