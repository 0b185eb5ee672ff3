/*
 * One page of a user's liked plaza items, with total count and next cursor.
 */
package ceui.lisa.network

data class PlazaLikesResponse(
    val uid: Long,
    val total: Int,
    val items: List<PlazaItem>,
    val next_before: Long?,
)
