// Stand-in for the HTTP stack's connection-pool cleanup task (an internal task of OkHttp's
// connection pool as the shipped build holds it), run on OkHttp's task runner.
package tasks;

import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.connection.PooledConnection;
import app.lifecycle.ConnectionPool;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.Task;

/**
 * Closes the pool's connections that have been idle longer than the keep-alive duration, or the
 * longest idle one while more idle connections are kept than the pool allows.
 */
public final class CleanupTask extends Task {

    private final ConnectionPool pool;

    public CleanupTask(ConnectionPool pool, String name) {
        super(name, true);
        this.pool = pool;
    }

    /** Returns the nanoseconds until the next run, or -1 when no connection is left to watch. */
    @Override
    public long runOnce() {
        return cleanup(System.nanoTime());
    }

    private long cleanup(long now) {
        // In the pool, lastCleanupNanos holds the keep-alive duration and connectionLimit the
        // number of idle connections that may be kept.
        long keepAliveNanos = pool.getLastCleanupNanos();
        int inUse = 0;
        int idle = 0;
        PooledConnection longestIdle = null;
        long longestIdleNanos = Long.MIN_VALUE;
        for (Object c : (ConcurrentLinkedQueue<?>) pool.getConnections()) {
            PooledConnection connection = (PooledConnection) c;
            synchronized (connection) {
                if (pool.pruneLeakedAllocations(connection, now) > 0) {
                    inUse++;
                } else {
                    idle++;
                    long idleNanos = now - connection.idleAtNanos;
                    if (idleNanos > longestIdleNanos) {
                        longestIdleNanos = idleNanos;
                        longestIdle = connection;
                    }
                }
            }
        }
        if (longestIdle != null && (longestIdleNanos >= keepAliveNanos || idle > pool.getConnectionLimit())) {
            Socket socket;
            synchronized (longestIdle) {
                // A call may have taken it since the scan; then it stays.
                if (!longestIdle.calls.isEmpty()) {
                    return 0L;
                }
                longestIdle.noNewExchanges = true;
                ((ConcurrentLinkedQueue<?>) pool.getConnections()).remove(longestIdle);
                socket = longestIdle.socket;
            }
            if (socket != null) {
                Util.closeQuietly(socket);
            }
            return 0L;
        }
        if (idle > 0) {
            return keepAliveNanos - longestIdleNanos;
        }
        if (inUse > 0) {
            return keepAliveNanos;
        }
        return -1L;
    }
}
