package ceui.pixiv.chat.api

import ceui.lisa.network.ShaftApiV2Client

/**
 * Loads the signed-in user's conversations from the chat's HTTP API, one page at a time; the
 * request is signed for the user ([ShaftApiV2Client.signedHeadersFor]).
 */
class ChatConversationsRepository(private val api: ChatApi = ChatApiHolder.getApi()) {

    /**
     * The page after [cursor] (the first when null) of at most [limit] conversations of [uid].
     * Throws [IllegalStateException] when no account is signed in.
     */
    suspend fun load(uid: Long, cursor: String?, limit: Int): ConversationsResponse {
        val (_, ts, sign) = ShaftApiV2Client.signedHeadersFor(uid)
            ?: throw IllegalStateException("login_required")
        return api.loadConversations(sign, uid, ts, limit, cursor)
    }
}
