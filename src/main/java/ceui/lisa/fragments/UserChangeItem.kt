package ceui.lisa.fragments

import app.network.base.FeedItem

/** A selectable user row: the user's id and type, and whether it is selected and marked. */
data class UserChangeItem(val id: Long, val type: Int, val selected: Boolean, val marked: Boolean) : FeedItem {
    override fun key(): Any = id
}
