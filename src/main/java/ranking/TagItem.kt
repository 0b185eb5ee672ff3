package ranking

import app.network.base.FeedItem

/** One tag row of a ranking list; a [tag] id of -1 marks a row that is not a tag of the list. */
class TagItem(@JvmField val tag: Tag) : FeedItem {

    /** A ranked tag, with its translation where the site has one. */
    data class Tag(val id: Int, val name: String?, val translatedName: String?)

    override fun key(): Any = tag.id
}
