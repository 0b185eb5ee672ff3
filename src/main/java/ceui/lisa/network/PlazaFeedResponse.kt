/*
 * One page of plaza feed items plus a nullable cursor for the next page.
 */
package ceui.lisa.network

data class PlazaFeedResponse(
    val items: List<PlazaItem>,
    val next_before: Long?,
)
