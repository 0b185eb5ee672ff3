// Stand-in for DataStore's SingleProcessDataStore.Message.Update (internal to
// androidx.datastore.core): an update request and the deferred that answers it.
package f1;

import kotlinx.coroutines.CompletableDeferred;

/** An update message; b is completed with the new data, or failed. */
public final class h_2 extends i {

    public final CompletableDeferred<Object> b;

    public h_2(CompletableDeferred<Object> b) {
        this.b = b;
    }
}
