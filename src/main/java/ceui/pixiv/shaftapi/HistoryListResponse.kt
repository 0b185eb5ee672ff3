/*
 * One user's history items plus an optional cursor; absent fields fall back to zero, empty and
 * null.
 */
package ceui.pixiv.shaftapi

data class HistoryListResponse(
    val uid: Long = 0L,
    val items: List<HistoryItem> = emptyList(),
    val nextCursor: String? = null,
)
