/*
 * Hands a pooled connection to a call and detects calls that dropped a connection without
 * releasing it. acquire scans the ConcurrentLinkedQueue held in connections in order and claims
 * the first connection that passes its checks under that connection's monitor.
 * pruneLeakedAllocations walks one connection's call references, logs and removes each cleared
 * one, and reports how many remain.
 */
package app.lifecycle

import app.connection.ConnectionCall
import app.connection.LeakReference
import app.connection.PooledConnection
import okhttp3.Address
import app.platform.LeakLogger
import java.io.Serializable
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue

class ConnectionPool() {

    var connectionLimit: Int = 0

    var lastCleanupNanos: Long = 0

    var executor: Any? = null

    var routeDatabase: Any? = null

    var connections: Serializable? = null

    fun acquire(
        address: Address,
        call: ConnectionCall,
        routes: ArrayList<Any?>,
        requireMultiplexed: Boolean
    ): Boolean {
        // connections must already hold a ConcurrentLinkedQueue; the first match returns true, and
        // false means no pooled connection fits.
        for (c in connections as ConcurrentLinkedQueue<*>) {
            val connection = c as PooledConnection
            synchronized(connection) {
                // With requireMultiplexed set, connections lacking a multiplexedSession are
                // skipped.
                if (!requireMultiplexed || connection.multiplexedSession != null) {
                    if (connection.isEligible(address, routes)) {
                        call.acquireConnection(connection)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun pruneLeakedAllocations(connection: PooledConnection, now: Long): Int {
        val references = connection.calls
        var i = 0
        while (i < references.size) {
            val reference = references[i] as Reference<*>
            // A live reference means its call still holds the connection; i advances only here
            // because removeAt shifts the next entry into slot i.
            if (reference.get() != null) {
                i++
                continue
            }
            val leakReference = reference as LeakReference
            val message = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?"
            LeakLogger.instance.logLeak(leakReference.stackTrace, message)
            references.removeAt(i)
            // Once a leak is found the connection takes no new exchanges. When the last reference
            // goes, the connection is stamped idle at now minus lastCleanupNanos and 0 is
            // returned; otherwise the count of live references is returned.
            connection.noNewExchanges = true
            if (references.isEmpty()) {
                connection.idleAtNanos = now - lastCleanupNanos
                return 0
            }
        }
        return references.size
    }
}
