/*
 * Models inbound server frames as a closed set of data classes, so a `when` over ChatEvent needs
 * no else branch and each case compares by value.
 */
package ceui.pixiv.chat.api

/**
 * Inbound server events.
 */
sealed interface ChatEvent {

    /**
     * globalSendEnabled is nullable, so a missing value stays distinct from false.
     */
    data class Hello(
        val uid: Long,
        val displayName: String?,
        val serverTs: Long,
        val globalSendEnabled: Boolean?,
    ) : ChatEvent

    data class Pong(val serverTs: Long) : ChatEvent

    /**
     * A chat message; `clientMsgId` may be absent.
     */
    data class Msg(
        val room: String,
        val uid: Long,
        val displayName: String?,
        val clientMsgId: String?,
        val text: String?,
        val illustId: Long?,
        val ts: Long,
        val replyTo: ChatReplyRef?,
    ) : ChatEvent

    data class Typing(
        val room: String,
        val uid: Long,
        val displayName: String?,
        val state: String,
        val ts: Long,
    ) : ChatEvent

    /**
     * clientMsgId is nullable, so an error need not belong to any sent message.
     */
    data class Err(
        val code: String,
        val clientMsgId: String?,
        val message: String?,
    ) : ChatEvent

    /**
     * Global send toggle signal.
     */
    data class GlobalSendState(val enabled: Boolean) : ChatEvent

    /** Unrecognized frame, kept raw. */
    data class Unknown(val raw: String) : ChatEvent
}
