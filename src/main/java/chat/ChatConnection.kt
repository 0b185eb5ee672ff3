package chat

import connection.GatewayConnection
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat gateway's connection as the reconnect steps see it: [gateway] synchronizes on itself,
 * so it is also the [lock] under which its state is tested and a reconnect started.
 */
class ChatConnection(val gateway: GatewayConnection) {

    val lock: Any
        get() = gateway

    val state: StateFlow<ConnectionState>
        get() = gateway.state

    /** Opens the socket again now (after it was lost for good, or instead of waiting out the reopen delay). */
    fun reconnect() {
        gateway.stop()
        gateway.start()
    }

    /** When the network comes back while the connection is lost, it reopens at once. */
    fun onNetworkChanged(online: Boolean) {
        if (!online) return
        synchronized(lock) {
            val current = state.value
            if (current is ConnectionState.Reconnecting || current is ConnectionState.Disconnected) reconnect()
        }
    }
}
