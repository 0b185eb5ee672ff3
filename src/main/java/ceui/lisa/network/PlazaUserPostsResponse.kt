package ceui.lisa.network

/**
 * One page of a user's own posts; next_before is null on the last page.
 */
data class PlazaUserPostsResponse(
    val uid: Long,
    val total: Int,
    val items: List<PlazaItem>,
    val next_before: Long?,
)
