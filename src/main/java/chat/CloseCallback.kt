package chat

import android.net.ConnectivityManager
import monitor.NetworkWatcher

/** Runs when a network flow closes; kind 0: unregisters [callback] if its registration succeeded. */
class CloseCallback(
    private val kind: Int,
    private val watcher: NetworkWatcher,
    private val callback: ConnectivityManager.NetworkCallback,
    private val registered: Boolean,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (registered) {
                runCatching { watcher.connectivityManager.unregisterNetworkCallback(callback) }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
