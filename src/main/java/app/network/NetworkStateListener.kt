/*
 * Adapts ConnectivityManager callbacks to several kinds of target. The kind selects whether an
 * event posts an availability task to the main thread, rechecks a MultiTypeHolder's active
 * network, passes the network to k4.a, refreshes a NetworkWatcher, or recomputes a
 * NetworkTracker's state. Three of the four callbacks send the kinds they do not handle to
 * NetworkCallback's default.
 */
package app.network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import app.internal.helpers.MultiTypeHolder
import app.link.NetworkWatcher
import app.pool.NetworkStateLog
import app.pool.NetworkTracker
import app.threads.MainThread
import com.google.android.gms.internal.measurement.k4

// Forwards network callbacks to the target that belongs to the given kind.
class NetworkStateListener(
    val kind: Int,
    val target: Any?
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        when (kind) {
            1 -> MultiTypeHolder.checkActiveNetwork(target as MultiTypeHolder)
            2 -> k4.a(target as k4, network)
            4 -> {
                Logger.get().debug(NetworkStateLog.TAG, "Network capabilities changed: $capabilities")
                val tracker = target as NetworkTracker
                // State is recomputed from tracker.manager rather than taken from capabilities, so
                // it follows the active network rather than the network this callback names.
                tracker.state = NetworkStateLog.getActiveNetworkState(tracker.manager)
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        when (kind) {
            // Kind 3 treats a link change like availability and refreshes the watcher.
            3 -> onAvailable(network)
            else -> super.onLinkPropertiesChanged(network, linkProperties)
        }
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            // Kind 0 does not act on the callback thread; it posts an AvailabilityTask to the main
            // thread handler, with true here and false in onLost.
            0 -> MainThread.getHandler().post(AvailabilityTask(this, true, 0))
            1 -> MultiTypeHolder.checkActiveNetwork(target as MultiTypeHolder)
            2 -> k4.a(target as k4, network)
            // The watcher refreshes only while isWatching is true.
            3 -> {
                (target as NetworkWatcher).takeIf { it.isWatching }?.refresh()
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> MainThread.getHandler().post(AvailabilityTask(this, false, 0))
            1 -> MultiTypeHolder.checkActiveNetwork(target as MultiTypeHolder)
            // A loss is passed to k4.a as a null network.
            2 -> k4.a(target as k4, null)
            // Kind 3 answers a loss the same way as availability, refreshing the watcher if it is
            // watching.
            3 -> onAvailable(network)
            else -> {
                // Every kind other than 0 to 3, not only kind 4, lands here, logs the loss and
                // recomputes the tracker's state from its manager.
                Logger.get().debug(NetworkStateLog.TAG, "Network connection lost")
                val tracker = target as NetworkTracker
                tracker.state = NetworkStateLog.getActiveNetworkState(tracker.manager)
            }
        }
    }

    override fun onUnavailable() {
        when (kind) {
            // Only kind 1 reacts to onUnavailable.
            1 -> MultiTypeHolder.checkActiveNetwork(target as MultiTypeHolder)
            else -> super.onUnavailable()
        }
    }
}
