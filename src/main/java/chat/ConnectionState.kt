package chat

/** Where the chat gateway's WebSocket connection stands. */
sealed class ConnectionState {

    /** Never started, or stopped on purpose. */
    object Idle : ConnectionState()

    /** The first open is under way. */
    object Connecting : ConnectionState()

    /** Open since [startMillis] (SystemClock.uptimeMillis). */
    data class Connected(val startMillis: Long) : ConnectionState()

    /** Lost; the [attempt]-th reopen starts in [delayMs] ms. */
    data class Reconnecting(val attempt: Int, val delayMs: Long) : ConnectionState()

    /** Closed by the server for good (a refused sign-in); no reopen follows. */
    object Disconnected : ConnectionState()
}
