package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Writes each incoming chat message into the local chat database. */
internal object ConversationPersister : FlowCollector<ChatEvent.Msg> {
    override suspend fun emit(value: ChatEvent.Msg) {
        // Non-message events return here before the DAO is touched; each message is inserted alone
        // as a one-element list.
        val msg = value.toMessage() ?: return
        val dao = ChatServiceLocator.persistDao
        dao.insertMessages(listOf(msg))
        Timber.tag("Chat-Gateway").v("persisted msg=%s room=%s ts=%d", msg.clientMsgId, msg.room, msg.ts)
    }
}
