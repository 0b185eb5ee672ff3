/*
 * Result of a uid binding request; it defaults to not ok with no status.
 */
package ceui.pixiv.events

data class UidBindingResponse(
    val ok: Boolean = false,
    val status: String? = null,
)
