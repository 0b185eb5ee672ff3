/*
 * Result of a like request: optional added and removed flags and the current like count.
 */
package ceui.lisa.network

data class PlazaLikeResponse(
    val ok: Boolean,
    val added: Boolean?,
    val removed: Boolean?,
    val like_count: Int,
)
