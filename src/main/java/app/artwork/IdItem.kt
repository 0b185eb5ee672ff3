package app.artwork

import app.network.base.FeedItem

/**
 * A placeholder row of an artwork's detail list for the entry at [index] of work [artworkId].
 * [loadedCount] counts the entries it has loaded; a new [id] makes an equal-looking row differ,
 * so the list binds it again.
 */
data class IdItem(
    val index: Int,
    val artworkId: Long,
    val loadedCount: Int,
    val id: Int = 0,
) : FeedItem {
    override fun key(): Any = index

    /** A copy with that id. */
    fun withId(id: Int): IdItem = copy(id = id)
}
