package ceui.pixiv.shaftapi

import com.google.gson.JsonElement

/**
 * One entry of the viewing history that the server keeps: the kind of work ("illust" or
 * "novel"), its id, the work as it was reported, and when it was viewed.
 */
data class HistoryItem(
    val kind: String = "",
    val id: Long = 0L,
    val payload: JsonElement? = null,
    val ts: Long = 0L,
)
