package ceui.lisa.fragments

import app.network.base.FeedItem

/** A selectable illust row: its entity and whether it is selected and marked. */
data class IllustChangeItem(val entity: ChangePayloads.Entity, val selected: Boolean, val marked: Boolean) : FeedItem {
    override fun key(): Any = entity.id
}
