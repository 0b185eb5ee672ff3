package ceui.pixiv.chat.api

import app.chat.ChatErrorHandler
import ceui.lisa.activities.Shaft
import chat.ChatConnection
import chat.ConnectionState
import gateway.ErrorEvent
import connection.ReadyEvent
import gateway.ChatGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import storage.DatabaseProvider

/**
 * The chat gateway: the connection [manager], and [stream], the typed view of its text frames.
 * [start] opens the socket and, once per process, starts the always-on collectors: the persister
 * (every received message kept in `chat_messages`), the raw frame log, the fatal-auth monitor and
 * the vibration on another user's message ([ChatHapticBridge]), the connection's log line every
 * 30 s ([HeartbeatProbe]) and the reopening when the network comes back.
 */
object ShaftChatGateway {

    val manager: ChatGateway
        get() = ChatServiceLocator.manager

    val stream: ChatStream by lazy {
        ChatStream(manager.incoming.filterIsInstance<ReadyEvent>().map { ChatFrames.parse(it.payload) })
    }

    private var persister: Job? = null

    /** Opens the socket and starts the typed flows and the always-on collectors (once). */
    @Synchronized
    fun start() {
        if (persister == null) {
            stream.startPersister(ChatServiceLocator.scope)
            persister = startAlwaysOnPersister()
            startAlwaysOnRawLog()
            startFatalAuthMonitor()
            startFrameMonitors()
            ChatHapticBridge(Shaft.sContext).start(ChatServiceLocator.scope)
            ChatServiceLocator.scope.launch { HeartbeatProbe().run(this) }
            // When the network comes back while the connection is lost, it reopens at once (b_2 case 27).
            @Suppress("UNCHECKED_CAST")
            ChatServiceLocator.scope.launch(block = androidx.lifecycle.b_2(DatabaseProvider.instance.get(Shaft.sContext),
                ChatConnection(manager.connection), null, 27) as suspend CoroutineScope.() -> Unit)
        }
        manager.start()
    }

    /** Keeps every message frame that the gateway receives in `chat_messages`. */
    private fun startAlwaysOnPersister(): Job = ChatServiceLocator.scope.launch { alwaysOnPersister() }

    /** Logs the start of every text frame that the gateway receives. */
    private fun startAlwaysOnRawLog(): Job = ChatServiceLocator.scope.launch {
        RawLogFilterFlow(manager.incoming).collect(RawChatLogCollector.INSTANCE)
    }

    /**
     * Tells the user when the gateway refused the chat's sign-in: the connection is then closed
     * for good (ConnectionState.Disconnected).
     */
    private fun startFatalAuthMonitor(): Job = ChatServiceLocator.scope.launch {
        manager.connection.state.filter { it is ConnectionState.Disconnected }.collect(ChatErrorHandler.AUTH_FAILED)
    }

    /**
     * Tells the user when an error frame refuses the chat's sign-in or says that the account signed
     * in on another device, and logs every connection error (signalling [ChatGatewayController]).
     */
    private fun startFrameMonitors() {
        ChatServiceLocator.scope.launch {
            FatalAuthFilterFlow(FatalAuthFlowSource(stream.errorFrames)).collect(ChatErrorHandler.AUTH_FAILED)
        }
        ChatServiceLocator.scope.launch {
            SpecialFilterFlow(SpecialTypeFilterFlow(stream.errorFrames)).collect(ChatErrorHandler.SIGNED_IN_ELSEWHERE)
        }
        ChatServiceLocator.scope.launch {
            manager.incoming.filterIsInstance<ErrorEvent>().collect(GatewayErrorCollector.INSTANCE)
        }
    }

    fun stop() = manager.stop()

    /** Sends a message frame to [room]; false when the socket is not open. */
    fun sendMessage(room: String, clientMsgId: String, text: String?, illustId: Long?, replyTo: ChatReplyRef?): Boolean =
        manager.send(ChatFrames.message(room, clientMsgId, text, illustId, replyTo))
}
