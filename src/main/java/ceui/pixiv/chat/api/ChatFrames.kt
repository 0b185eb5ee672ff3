/*
 * Turns the chat gateway's incoming text frames into ChatEvent values and builds the outgoing
 * message and typing frames as JSON strings. parse works in two guarded stages: it first reads the
 * text as a JSON object, then maps it by its "type" field. A failure at either stage gives
 * ChatEvent.Unknown holding the raw text, so parse never throws. The private field helpers treat a
 * missing key and a JSON null alike.
 */
package ceui.pixiv.chat.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The chat gateway's frames: one JSON object per WebSocket text frame, told apart by "type"
 * (hello, message, typing, error, send_state, pong); fields are snake_case as in the HTTP API.
 */
object ChatFrames {

    /** The event that [text] carries; a frame that is not a known JSON object is [ChatEvent.Unknown]. */
    @JvmStatic
    fun parse(text: String): ChatEvent {
        // Text that is not JSON throws a RuntimeException here, and valid JSON that is not an
        // object (an array or a bare number) gives null; both end as Unknown.
        val o = try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: RuntimeException) {
            null
        } ?: return ChatEvent.Unknown(text)
        // A field of the wrong kind throws inside this block: "uid": "abc" fails asLong, and an
        // object read with asString fails too. The whole frame then becomes Unknown instead of the
        // error leaving parse.
        return try {
            // Message and typing frames need a room and are Unknown without one. Other missing
            // fields fall back to 0, an empty string or null, and send_state's enabled falls back
            // to true.
            when (o.str("type")) {
                "hello" -> ChatEvent.Hello(
                    o.long("uid") ?: 0L,
                    o.str("display_name"),
                    o.long("server_ts") ?: 0L,
                    o.bool("global_send_enabled"),
                )
                "message" -> ChatEvent.Msg(
                    o.str("room") ?: return ChatEvent.Unknown(text),
                    o.long("uid") ?: 0L,
                    o.str("display_name"),
                    o.str("client_msg_id"),
                    o.str("text"),
                    o.long("illust_id"),
                    o.long("ts") ?: 0L,
                    o.obj("reply_to")?.let { r ->
                        ChatReplyRef(
                            r.long("uid") ?: 0L,
                            r.str("client_msg_id") ?: "",
                            r.str("display_name"),
                            r.str("text"),
                        )
                    },
                )
                "typing" -> ChatEvent.Typing(
                    o.str("room") ?: return ChatEvent.Unknown(text),
                    o.long("uid") ?: 0L,
                    o.str("display_name"),
                    o.str("state") ?: "",
                    o.long("ts") ?: 0L,
                )
                "error" -> ChatEvent.Err(o.str("code") ?: "", o.str("client_msg_id"), o.str("message"))
                "send_state" -> ChatEvent.GlobalSendState(o.bool("enabled") ?: true)
                "pong" -> ChatEvent.Pong(o.long("server_ts") ?: 0L)
                else -> ChatEvent.Unknown(text)
            }
        } catch (e: RuntimeException) {
            ChatEvent.Unknown(text)
        }
    }

    /** A message frame to send to [room]; [replyTo] quotes the message it answers. */
    @JvmStatic
    fun message(room: String, clientMsgId: String, text: String?, illustId: Long?, replyTo: ChatReplyRef?): String {
        val o = JsonObject()
        o.addProperty("type", "message")
        o.addProperty("room", room)
        o.addProperty("client_msg_id", clientMsgId)
        // An absent text or illust id is left out of the frame rather than sent as JSON null.
        if (text != null) o.addProperty("text", text)
        if (illustId != null) o.addProperty("illust_id", illustId)
        if (replyTo != null) {
            val r = JsonObject()
            r.addProperty("uid", replyTo.uid)
            r.addProperty("client_msg_id", replyTo.clientMsgId)
            if (replyTo.displayName != null) r.addProperty("display_name", replyTo.displayName)
            if (replyTo.text != null) r.addProperty("text", replyTo.text)
            o.add("reply_to", r)
        }
        return o.toString()
    }

    /** A typing frame ("start" or "stop") for [room]. */
    @JvmStatic
    fun typing(room: String, state: String): String {
        val o = JsonObject()
        o.addProperty("type", "typing")
        o.addProperty("room", room)
        o.addProperty("state", state)
        return o.toString()
    }

    /**
     * A missing key and an explicit JSON null both give null here, so each helper below returns
     * null for either.
     */
    private fun JsonObject.field(name: String) = get(name)?.takeUnless { it.isJsonNull }

    private fun JsonObject.str(name: String): String? = field(name)?.asString

    private fun JsonObject.long(name: String): Long? = field(name)?.asLong

    private fun JsonObject.bool(name: String): Boolean? = field(name)?.asBoolean

    /**
     * A reply_to that is present but not an object reads as no reply and does not fail the frame.
     */
    private fun JsonObject.obj(name: String): JsonObject? = field(name)?.takeIf { it.isJsonObject }?.asJsonObject
}
