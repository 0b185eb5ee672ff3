// Stand-in for the HTTP stack's pooled connection (OkHttp's internal RealConnection as the shipped
// build holds it): the socket, the route that it was opened for and the calls that it carries.
package app.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;
import okhttp3.Route;

/** One open connection that the pool keeps for reuse. */
public class PooledConnection {

    /** The route (address, proxy, socket address) that the connection was opened for. */
    public Route route;

    public Socket socket;

    /** The multiplexed (HTTP/2) session when the connection has one, else null. */
    public Object multiplexedSession;

    /** Weak references to the calls that use the connection, one per call. */
    public final List<Reference<?>> calls = new ArrayList<>();

    /** Set once no new exchanges may start on the connection; it is then closed when idle. */
    public boolean noNewExchanges;

    /** When the connection last became idle, in System.nanoTime() units. */
    public long idleAtNanos = Long.MAX_VALUE;

    /** How many calls may share the connection at once: one, unless it is multiplexed. */
    public int allocationLimit = 1;

    public PooledConnection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /** Whether a new call to address may use this connection. */
    public boolean isEligible(Address address, List<?> routes) {
        if (noNewExchanges || calls.size() >= allocationLimit) {
            return false;
        }
        return route.address().equals(address);
    }
}
