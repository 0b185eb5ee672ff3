package ceui.pixiv.chat.api

import connection.GatewayConnection
import kotlinx.coroutines.flow.Flow

/**
 * Owns the chat gateway's [connection]; [incoming] is every event that it publishes (a
 * connection.ReadyEvent per text frame, a connection.ErrorEvent per failure).
 */
class ChatConnectionManager(val connection: GatewayConnection) {

    val incoming: Flow<Any>
        get() = connection.events

    fun start() = connection.start()

    fun stop() = connection.stop()

    /** Sends one frame (see [ChatFrames]); false when the socket is not open. */
    fun send(frame: String): Boolean = connection.send(frame)
}
