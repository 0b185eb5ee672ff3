package ceui.pixiv.chat.api

/**
 * Reads a room's earlier messages from the chat's HTTP API, one page at a time.
 */
class HttpChatHistorySource(private val api: ChatApi = ChatApiHolder.getApi()) {

    /** At most [limit] messages of [room] older than [before] (the newest when null). */
    suspend fun loadPage(room: String, before: Long?, limit: Int): ChatHistoryResponse =
        api.loadHistory(room, limit, before)
}
