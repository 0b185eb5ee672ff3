package ceui.pixiv.chat.api

import ceui.pixiv.chat.data.ChatMessageEntity

/** Keeps received chat messages in `chat_messages`. */
object ChatManager {
    /** Writes [message] (replacing the row of the same key); a null message is not kept. */
    suspend fun upsert(message: ChatMessageEntity?) {
        if (message != null) ChatServiceLocator.persistDao.insertMessages(listOf(message))
    }
}
