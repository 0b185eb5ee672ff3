package app.cell2

import app.network.base.FeedItem

/** A section heading of a post page. */
class HeaderItem(val title: String) : FeedItem {
    override fun key(): Any = title
}

/** A plain line of text of a post page. */
class TextItem(val text: String) : FeedItem {
    override fun key(): Any = text
}

/** One comment under a post: its author, time, text and how many replies it has. */
class FanboxComment(
    val id: String? = null,
    val user: FanboxUser? = null,
    val createdAt: String? = null,
    val body: String? = null,
    val replyCount: Int = 0,
)

/** A comment's row; depth above 0 marks a reply, which is shown indented. */
class ChatFrame(val comment: FanboxComment, val depth: Int = 0) : FeedItem {
    override fun key(): Any = comment.id ?: (comment.user?.userId + comment.createdAt)
}
