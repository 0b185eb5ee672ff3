package app.cell2

import app.network.base.FeedItem

/** A bold (or other) style over length characters of a text block, from offset. */
class TextStyle(
    val type: String,
    val offset: Int,
    val length: Int,
)

/** A link over length characters of a text block, from offset; url may be missing. */
class TextLink(
    val url: String?,
    val offset: Int,
    val length: Int,
)

/** One paragraph of a post's body: its text, a heading when isTitle, with its styles and links. */
class SnapshotManifest(
    val text: String,
    val isTitle: Boolean = false,
    val styles: List<TextStyle> = emptyList(),
    val links: List<TextLink> = emptyList(),
) : FeedItem {
    override fun key(): Any = text
}

/** One picture of a post's body. */
class ImageItem(val image: FanboxImage) : FeedItem {
    override fun key(): Any = image.id ?: image.originalUrl ?: image.url.orEmpty()
}

/** A creator's card; a tap opens the creator. */
class CreatorItem(val target: FanboxCreator) : FeedItem {
    override fun key(): Any = target.creatorId.orEmpty()
}

/** One support plan of creator. */
class PlanItem(val plan: FanboxPlan, val creator: FanboxCreator) : FeedItem {
    override fun key(): Any = plan.id ?: plan.title.orEmpty()
}

/** A post's row; showDetail adds its excerpt and footer. */
class PostItem(val post: FanboxPost, val showDetail: Boolean) : FeedItem {
    override fun key(): Any = post.id.orEmpty()
}
