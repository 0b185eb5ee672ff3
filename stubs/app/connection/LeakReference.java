// Stand-in for the HTTP stack's call reference (OkHttp's internal RealCall.CallReference as the
// shipped build holds it): a weak reference to a call that keeps where the call was made.
package app.connection;

import java.lang.ref.WeakReference;

/** A weak reference to a call on a pooled connection; cleared when the call is lost unclosed. */
public class LeakReference extends WeakReference<ConnectionCall> {

    public final Object stackTrace;

    public LeakReference(ConnectionCall call, Object stackTrace) {
        super(call);
        this.stackTrace = stackTrace;
    }
}
