/*
 * Counts returned for one event batch; absent fields fall back to defaults.
 */
package ceui.pixiv.events

data class EventBatchResponse(
    val accepted: Int = 0,
    val deduped: Int = 0,
    val total: Int = 0,
    val meta_inserted: Int? = null,
    val meta_skipped: Int? = null,
)
