// Plain stand-in for the event transport's steps on its store, merged by kind in the shipped build
// (library internals that only a shipped build holds). Kind 7 loads the batch of events waiting for
// a destination; the transport does not upload here, so the batch is empty.
package app.query;

import java.util.Collections;

public final class StoreFunction implements ec.e_2 {
    public final Object store;
    public final int kind;
    public final Object query;

    public StoreFunction(Object store, int kind, Object query) {
        this.store = store;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public Object apply(Object input) {
        return Collections.emptyList();
    }
}
