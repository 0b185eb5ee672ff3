package app.history

import com.google.gson.JsonElement

/** One event of an [EventStore]: its type ("illust", "user", "novel", ...), its JSON and when. */
class HistoryEvent(
    private val type: String,
    private val payload: JsonElement,
    val time: Long,
) {
    fun type(): String = type

    fun payload(): JsonElement = payload
}
