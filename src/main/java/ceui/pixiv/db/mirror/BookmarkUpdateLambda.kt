package ceui.pixiv.db.mirror

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Drops the stored entries of one target for a user and content type; when any rows were
// removed, the shelves of that user and content type are updated for the target.
class BookmarkUpdateLambda(
    private val owner: BookmarkMirror,
    private val uid: Long,
    private val contentType: ContentType,
    private val targetId: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val removed = owner.dao().deleteEntries(uid, contentType.code, targetId)
        // Shelves are updated only when rows matched, so repeating the call for the same target
        // writes nothing more.
        if (removed > 0) {
            owner.dao().updateShelves(targetId, owner.shelfKeys(uid, contentType))
            Timber.tag("BookmarkMirror")
            Timber.v("unbookmark %s %d removed %d rows", contentType.label(), targetId, removed)
        }
    }
}
