package gateway

import ceui.pixiv.chat.api.ChatAuth
import connection.GatewayConnection
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The chat gateway: its [connection] to [config]'s address, signed by [auth] at each open, with
 * [config]'s heartbeat and reopening; [incoming] is every event that it publishes (a
 * connection.ReadyEvent per text frame, a gateway.ErrorEvent per failure).
 */
class ChatGateway(client: OkHttpClient, private val config: GatewayConfig, private val auth: ChatAuth, environment: GatewayEnvironment) {

    val connection = GatewayConnection(
        client.newBuilder().pingInterval(config.heartbeatMs, TimeUnit.MILLISECONDS).build(),
        ::url, environment.scope, config.retry,
    )

    val incoming: Flow<Any>
        get() = connection.events

    /** The gateway's address for the signed-in user. */
    fun url(): String = auth.sign(config.url)

    fun start() = connection.start()

    fun stop() = connection.stop()

    /** Sends one frame (see [ceui.pixiv.chat.api.ChatFrames]); false when the socket is not open. */
    fun send(frame: String): Boolean = connection.send(frame)
}
