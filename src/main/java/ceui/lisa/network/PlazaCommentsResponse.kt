/*
 * One page of a post's comments, with a total count and a nullable cursor for the next page.
 */
package ceui.lisa.network

data class PlazaCommentsResponse(
    val post_id: Long,
    val total: Int,
    val items: List<PlazaComment>,
    val next_before: Long?,
)
