package ceui.pixiv.db.mirror

import androidx.room.RoomDatabase
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * The local copy of a user's bookmark shelves: its DAO over [db], the shelves waiting for
 * maintenance, and a change counter that readers of the mirror observe.
 */
class BookmarkMirror(internal val db: RoomDatabase) {

    private val dao: MirrorDao by lazy { MirrorDaoImpl(db) }

    /** Held by each sync or reset of the shelves, so that one runs at a time. */
    val syncLock = Mutex()

    /** Keys of the shelves that a maintenance run still has to visit. */
    val maintenanceRequested: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    private val _changes = MutableStateFlow(0)

    /** Goes up by one on every change to the mirror. */
    val changes: StateFlow<Int> get() = _changes

    fun dao(): MirrorDao = dao

    /** A fresh sync record for [shelf]: never synced, no cursors, no failures, written at [now]. */
    fun buildRecord(shelf: BookmarkShelf, now: Long): MirrorRecord = MirrorRecord(
        shelfKey = shelf.key,
        ownerUid = shelf.ownerUid,
        contentType = shelf.contentType.code,
        restrictCode = shelf.restrict.ordinal,
        phase = 0,
        nextUrl = null,
        generation = 0,
        nextBackfillSeq = 0L,
        headSeqCursor = 0L,
        headBlockCeiling = 0L,
        pagesThisRun = 0,
        itemsThisRun = 0,
        firstCompletedAt = 0L,
        lastSyncedAt = 0L,
        lastFullSweepAt = 0L,
        lastErrorAt = 0L,
        lastError = null,
        consecutiveFailures = 0,
        cooldownUntil = 0L,
        updatedAt = now,
    )

    /** The keys of [uid]'s shelves of [contentType], one per visibility. */
    fun shelfKeys(uid: Long, contentType: ContentType): List<String> =
        Visibility.values().map { BookmarkShelf(uid, contentType, it).key }

    /**
     * One maintenance run over the shelves waiting for it: drops each shelf's tag rows that lost
     * their bookmark row, and writes back its record with the number of rows it holds now.
     */
    fun maintain() {
        val keys = maintenanceRequested.toList()
        val now = System.currentTimeMillis()
        for (key in keys) {
            maintenanceRequested.remove(key)
            val orphans = dao().deleteOrphanTags(key)
            val count = dao().countByKey(key)
            dao().findByKey(key)?.let { dao().upsert(it.copy(itemsThisRun = count, updatedAt = now)) }
            Timber.tag("BookmarkMirror")
            Timber.v("maintain %s: %d rows, %d orphan tags removed", key, count, orphans)
        }
        if (keys.isNotEmpty()) markChanged("maintain")
    }

    fun clearRequests() {
        maintenanceRequested.clear()
    }

    fun markChanged(reason: String) {
        _changes.update { it + 1 }
        Timber.tag("BookmarkMirror")
        Timber.v("changed: %s", reason)
    }

    companion object {
        /** The keys of the shelves that [mirror] still has to maintain, as they are now. */
        @JvmStatic
        fun snapshot(mirror: BookmarkMirror): Set<String> = mirror.maintenanceRequested.toSet()
    }
}
