package ceui.pixiv.shaftapi

import com.google.gson.JsonElement

/**
 * One viewed work reported to the server: its kind ("illust" or "novel"), its id, the work itself
 * and when it was viewed.
 */
data class HistoryReportItem(
    val kind: String,
    val id: Long,
    val payload: JsonElement?,
    val ts: Long,
)
