package reconnect

import androidx.lifecycle.b_2
import common.Hub
import kotlinx.coroutines.CoroutineScope

/** Reconnects the chat connection of [handle] after a delay (b_2 case 26), unless disposed of by then. */
class ReconnectTask(val handle: Hub) {

    /** The delayed reconnect, for launching in a scope. */
    @Suppress("UNCHECKED_CAST")
    fun after(delayMillis: Long): suspend CoroutineScope.() -> Unit =
        b_2(delayMillis, this, null, 26) as suspend CoroutineScope.() -> Unit
}
