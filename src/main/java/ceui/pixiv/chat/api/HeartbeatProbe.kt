/*
 * Logs a one-line summary of the chat connection state every 30 seconds, each under the heartbeat
 * tag, until the given scope stops being active.
 */
package ceui.pixiv.chat.api

import android.os.SystemClock
import chat.ConnectionState
import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HeartbeatProbe {

    suspend fun run(push: CoroutineScope) {
        // The loop checks the passed scope, not the calling coroutine; delay still throws if the
        // caller is cancelled.
        while (push.isActive) {
            // The state is read fresh each pass; uptime uses integer division, so 65,400 ms since
            // start logs as 65s.
            val chatService = ShaftChatGateway.manager

            // Snapshot the current connection state.
            val prefix: String = when (val state = chatService.connection.state.value) {
                is ConnectionState.Connected -> {
                    "Connected(uptime=" + (SystemClock.uptimeMillis() - state.startMillis) / 1000 + "s)"
                }

                is ConnectionState.Connecting -> "Connecting"
                is ConnectionState.Idle -> "Idle"
                is ConnectionState.Reconnecting -> "Reconnecting(attempt=" + state.attempt + ", in=" + state.delayMs + "ms)"
                is ConnectionState.Disconnected -> "Disconnected"
            }

            AnalyticsHolder.tag("Chat-Heartbeat")

            MultiTypeHolder.logDebug(prefix)
            delay(30_000L)
        }
    }
}
