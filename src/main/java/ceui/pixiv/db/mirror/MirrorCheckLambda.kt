package ceui.pixiv.db.mirror

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Makes sure the shelf has a stored record, then requests maintenance for it unless the
// shelf was synced less than 30 seconds ago.
class MirrorCheckLambda(
    private val owner: BookmarkMirror,
    private val shelf: BookmarkShelf,
    private val reason: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When no record exists, one is inserted and then read back, so the freshness check runs
        // against the stored row.
        val entity = owner.dao().findByKey(shelf.key)
        if (entity == null) {
            val created = owner.buildRecord(shelf, System.currentTimeMillis())
            owner.dao().upsert(created)
            Timber.tag("BookmarkMirror")
            Timber.d("ensured User shelf row path=${shelf.path}$reason")
        } else {
            Timber.tag("BookmarkMirror")
            val status = entity.phase
            val statusLabel = when (status) {
                0 -> "NEVER"
                1 -> "BACKFILLING"
                2 -> "SYNCED"
                3 -> "RESWEEPING"
                else -> "UNKNOWN($status)"
            }
            Timber.v("trigger ${shelf.path} init=$statusLabel$reason")
        }
        (entity ?: owner.dao().findByKey(shelf.key))?.let { scopedEntity ->
            val now = System.currentTimeMillis()
            // A lastSyncedAt of zero or below counts as never synced, so the freshness skip never
            // applies.
            fun ageSince(t: Long): Long? = if (t > 0) now - t else null
            val syncAge = ageSince(scopedEntity.lastSyncedAt)
            // Example: synced 12,000 ms ago gives an age of 12 s, so no maintenance is requested.
            // The log shows whole seconds.
            if (syncAge != null && syncAge < 30_000L) {
                Timber.tag("BookmarkMirror")
                Timber.v("trigger %s fresh %ds < 30s — no-op", shelf.path, syncAge / 1_000)
                return
            }
        }
        // Mark the shelf as needing maintenance, then start a run for this reason.
        owner.maintenanceRequested.add(shelf.key)
        owner.requestMaintenance(shelf, reason)
    }
}
