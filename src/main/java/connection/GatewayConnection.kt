package connection

import android.os.SystemClock
import chat.ConnectionState
import gateway.ErrorEvent
import gateway.RetryPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One WebSocket to the chat gateway, reopened with a growing delay when it is lost. Every text
 * frame is published on [events] as a [ReadyEvent], every failure as an [ErrorEvent]. The address
 * is asked of [url] at each open, so that it is signed anew; [retry] sets the reopening.
 */
class GatewayConnection(
    private val client: OkHttpClient,
    private val url: () -> String,
    private val scope: CoroutineScope,
    private val retry: RetryPolicy,
) {
    private val _state = MutableStateFlow<ConnectionState>(ConnectionState.Idle)
    val state: StateFlow<ConnectionState>
        get() = _state

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any>
        get() = _events

    private var socket: WebSocket? = null
    private var reopen: Job? = null
    private var attempt = 0
    private var wanted = false

    /** Opens the socket unless it is open or opening already. */
    @Synchronized
    fun start() {
        wanted = true
        if (socket != null || reopen?.isActive == true) return
        _state.value = ConnectionState.Connecting
        open()
    }

    /** Closes the socket and stops reopening it. */
    @Synchronized
    fun stop() {
        wanted = false
        reopen?.cancel()
        reopen = null
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
        attempt = 0
        _state.value = ConnectionState.Idle
    }

    /** Sends one text frame; false when no socket is open or the frame was not queued. */
    fun send(text: String): Boolean = socket?.send(text) ?: false

    private fun open() {
        val request = Request.Builder().url(url()).build()
        socket = client.newWebSocket(request, Listener())
    }

    @Synchronized
    private fun lost(ws: WebSocket, error: Throwable?, fatal: Boolean) {
        if (ws !== socket) return
        socket = null
        if (error != null) _events.tryEmit(ErrorEvent(error))
        if (!wanted) {
            _state.value = ConnectionState.Idle
            return
        }
        if (fatal || attempt >= retry.maxAttempts) {
            wanted = false
            _state.value = ConnectionState.Disconnected
            return
        }
        attempt++
        val delayMs = retry.delayMs(attempt)
        _state.value = ConnectionState.Reconnecting(attempt, delayMs)
        reopen = scope.launch {
            delay(delayMs)
            synchronized(this@GatewayConnection) {
                if (wanted && socket == null) open()
            }
        }
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@GatewayConnection) {
                if (webSocket !== socket) return
                attempt = 0
                _state.value = ConnectionState.Connected(SystemClock.uptimeMillis())
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            _events.tryEmit(ReadyEvent(text))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            lost(webSocket, null, code == POLICY_VIOLATION)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            lost(webSocket, t, response?.code == 401 || response?.code == 403)
        }
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
        /** The close code the gateway sends when it refuses the sign-in. */
        private const val POLICY_VIOLATION = 1008
    }
}
