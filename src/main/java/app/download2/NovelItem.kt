package app.download2

import app.network.base.FeedItem
import novel.Novel

/** The row of a novel list that shows one novel. */
data class NovelItem(val novel: Novel) : FeedItem {
    override fun key(): Any = novel.id
}
