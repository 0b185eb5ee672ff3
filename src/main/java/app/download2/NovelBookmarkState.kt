/*
 * A feed item that pairs a novel with an optional score and is keyed by the novel's id. It can
 * produce an updated copy when the bookmark flag changes.
 */
package app.download2

import app.network.base.FeedItem
import novel.Novel

data class NovelBookmarkState(
    val novel: Novel,
    val score: Float?,
) : FeedItem {
    override fun key(): Any = novel.id

    fun withBookmarked(isBookmarked: Boolean): NovelBookmarkState {
        // A null flag counts as not bookmarked, and a matching flag returns this same instance.
        // Otherwise the count moves by one and is floored at zero, so unbookmarking a null count
        // gives 0.
        if ((novel.isBookmarked == true) == isBookmarked) return this
        val delta = if (isBookmarked) 1 else -1
        return copy(
            novel = novel.copy(
                isBookmarked = isBookmarked,
                bookmarkCount = ((novel.bookmarkCount ?: 0) + delta).coerceAtLeast(0),
            )
        )
    }
}
