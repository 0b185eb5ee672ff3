package ceui.lisa.fragments

import app.network.base.FeedItem

/** A selectable novel row: its entity and whether it is selected and marked. */
data class NovelChangeItem(val entity: ChangePayloads.Entity, val selected: Boolean, val marked: Boolean) : FeedItem {
    override fun key(): Any = entity.id
}
