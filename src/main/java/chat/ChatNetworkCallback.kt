package chat

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import monitor.NetworkWatcher

/** Sends whether the device is online into [producer] on every network change (b_2 case 25). */
class ChatNetworkCallback(
    private val producer: ProducerScope<Any?>,
    private val watcher: NetworkWatcher,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        producer.trySend(watcher.isOnline())
    }
}
