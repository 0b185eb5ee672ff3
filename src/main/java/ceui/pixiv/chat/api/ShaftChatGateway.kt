package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The chat gateway: the connection [manager], and [stream], the typed view of its text frames.
 * [start] opens the socket and keeps every received message in `chat_messages`.
 */
object ShaftChatGateway {

    val manager: ChatConnectionManager
        get() = ChatServiceLocator.manager

    val stream: ChatStream by lazy {
        ChatStream(manager.incoming.filterIsInstance<ReadyEvent>().map { ChatFrames.parse(it.payload) })
    }

    private var persister: Job? = null

    /** Opens the socket and starts the typed flows and the message persister (once). */
    @Synchronized
    fun start() {
        if (persister == null) {
            stream.startPersister(ChatServiceLocator.scope)
            persister = ChatServiceLocator.scope.launch {
                ChatStateFlowWrapper(PersisterMapFlow(ErrorFilterFlow(manager.incoming)))
                    .collect { ChatServiceLocator.persistDao.insertMessages(listOfNotNull((it as ChatEvent.Msg).toMessage())) }
            }
        }
        manager.start()
    }

    fun stop() = manager.stop()

    /** Sends a message frame to [room]; false when the socket is not open. */
    fun sendMessage(room: String, clientMsgId: String, text: String?, illustId: Long?, replyTo: ChatReplyRef?): Boolean =
        manager.send(ChatFrames.message(room, clientMsgId, text, illustId, replyTo))
}
