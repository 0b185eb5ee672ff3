/*
 * Implements a single function object whose behavior is picked by kind: building a tag row,
 * clearing synonym data, or splicing missing first-page items into a feed list. The type of
 * target, and of the argument for kinds 0 and 2, must match the chosen kind, because each branch
 * casts them unchecked and fails with ClassCastException otherwise. Any kind other than 0 or 1
 * takes the splice branch.
 */
package ceui.pixiv.db.mirror

import ceui.pixiv.db.synonym.SynonymStore
import app.network.response.Illust.Tag as LabelText
import app.network.base.FeedItem
import app.download2.IllustItem

/**
 * Shared body of three callbacks, chosen by [kind]:
 * 0 maps a tag to a [BookmarkMirrorTagEntity] of the shelf in [target],
 * 1 clears the synonym data stored for [rowId],
 * 2 inserts the first-page items of [target] missing from the list right after the item with id [rowId].
 */
class MirrorMapper(
    val target: Any,
    val rowId: Long,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val shelf = target as BookmarkShelf
                val tag = o as LabelText
                // A null or blank tag name returns null, so no entity is produced for it.
                val rawName = tag.name?.takeUnless { it.isBlank() }
                    ?: return null
                return BookmarkMirrorTagEntity(
                    shelfKey = shelf.key,
                    tagName = rawName.lowercase(),
                    displayName = rawName,
                    translatedName = tag.translatedName ?: "",
                    targetId = rowId,
                )
            }
            1 -> {
                val synonymStore = target as SynonymStore
                synonymStore.clearLinks(rowId)
                synonymStore.clearEntries(rowId)
                return Unit
            }
            else -> {
                val firstPageItems = target as List<IllustItem>
                var feedItems = o as List<FeedItem>
                // The anchor is the first IllustItem whose id equals rowId; if there is none, the
                // list is returned unchanged.
                val anchorIndex = feedItems.indexOfFirst {
                    it is IllustItem && it.illust.id == rowId
                }
                if (anchorIndex >= 0) {
                    val keptIds = HashSet<Long>()
                    for (item in feedItems) {
                        val id = (item as? IllustItem)?.illust?.id
                        if (id != null) keptIds.add(id)
                    }
                    val gap = ArrayList<IllustItem>()
                    for (illust in firstPageItems) {
                        if (illust.illust.id !in keptIds) {
                            gap.add(illust)
                        }
                    }
                    if (gap.isNotEmpty()) {
                        // The gap keeps first-page order and goes right after the anchor, e.g.
                        // feed [A,B,C] with anchor B and first page [X,B,Y] gives [A,B,X,Y,C];
                        // keptIds is not updated while the gap is built, so an id repeated in the
                        // first page is inserted twice.
                        feedItems = feedItems.subList(0, anchorIndex + 1) + gap + feedItems.subList(anchorIndex + 1, feedItems.size)
                    }
                }
                return feedItems
            }
        }
    }
}
