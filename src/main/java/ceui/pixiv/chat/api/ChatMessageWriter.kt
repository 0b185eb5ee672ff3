package ceui.pixiv.chat.api

import app.compat.SheetHost
import ceui.pixiv.chat.data.ChatMessageEntity
import common.ChatDao

/** Writes chat messages into `chat_messages`, replacing rows of the same key. */
class ChatMessageWriter(private val dao: ChatDao) {

    suspend fun insertMessages(messages: List<ChatMessageEntity>) {
        SheetHost(dao).saveChatList(messages)
    }
}
