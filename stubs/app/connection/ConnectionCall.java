// Stand-in for the HTTP stack's call (OkHttp's internal RealCall as the shipped build holds it), as
// far as the connection pool uses it: a call takes a pooled connection for its exchanges.
package app.connection;

/** A call that runs on a pooled connection. */
public class ConnectionCall {

    /** The connection that the call holds, or null before it has one. */
    public PooledConnection connection;

    /** Where the call was made, kept so that a call that is never closed can be reported. */
    public final Object callStackTrace;

    public ConnectionCall(Object callStackTrace) {
        this.callStackTrace = callStackTrace;
    }

    /** Takes connection: the connection now lists this call among the calls it carries. */
    public void acquireConnection(PooledConnection connection) {
        this.connection = connection;
        connection.calls.add(new LeakReference(this, callStackTrace));
    }
}
