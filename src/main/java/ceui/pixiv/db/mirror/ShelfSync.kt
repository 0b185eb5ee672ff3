package ceui.pixiv.db.mirror

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import session.SessionHolder
import timber.log.Timber

/** A record's phases after a pass, as [MirrorCheckLambda] names them (0 is never synced): walking down, walked to the end. */
internal const val PHASE_BACKFILLING = 1
internal const val PHASE_SYNCED = 2

/** The seq numbers of one head pass: its new rows count down from the block's ceiling, above every row stored before. */
private const val HEAD_BLOCK = 1_000_000L

/** The wait after a first failed page; it doubles with each further failure, up to 64 times. */
private const val COOLDOWN_MS = 60_000L

/** The shelves of [uid]'s bookmarks: each content type, public and private. */
internal fun shelvesOf(uid: Long): List<BookmarkShelf> =
    ContentType.values().flatMap { type -> Visibility.values().map { BookmarkShelf(uid, type, it) } }

/** [shelf] with its record and the pass that a sync makes now: HEAD once it was walked to its end, else BACKFILL. */
internal fun BookmarkMirror.viewOf(shelf: BookmarkShelf): ShelfView {
    val record = dao().findByKey(shelf.key)
    return ShelfView(shelf, record, if (record?.phase == PHASE_SYNCED) GenderSelectListener.HEAD else GenderSelectListener.BACKFILL)
}

/**
 * One sync pass over [view]'s shelf, page by page through [createPager]; each page's new rows are
 * written with the record's progress, so that a pass that stops resumes there. BACKFILL goes on
 * from the record's next URL down to the last page (then the shelf is SYNCED), giving each row a
 * seq below the last; HEAD reads the newest pages until a page holds a stored bookmark, giving its
 * new rows seqs above every stored one. A failed page is recorded (lastError, lastErrorAt, one more
 * consecutive failure, a cool-down before the next pass) and its URL stays the next one; nothing
 * is tried while a cool-down lasts.
 */
internal suspend fun BookmarkMirror.sync(view: ShelfView) {
    val shelf = view.shelf
    var record = view.state ?: buildRecord(shelf, System.currentTimeMillis())
    if (record.cooldownUntil > System.currentTimeMillis()) return
    val head = view.mode == GenderSelectListener.HEAD
    val ceiling = record.headSeqCursor + HEAD_BLOCK
    val state = ShelfSyncState(shelf, view.mode, record.generation, if (head) null else record.nextUrl,
        if (head) ceiling else record.headSeqCursor, record.nextBackfillSeq)
    val source = createPager(shelf)
    do {
        val page = try {
            source.fetchBookmarks(state.cursor)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val now = System.currentTimeMillis()
            val failures = record.consecutiveFailures + 1
            dao().upsert(record.copy(lastErrorAt = now, lastError = e.message ?: e.toString(), consecutiveFailures = failures,
                cooldownUntil = now + (COOLDOWN_MS shl minOf(failures - 1, 6)), updatedAt = now))
            Timber.tag("BookmarkMirror")
            Timber.w("sync %s failed at page %d: %s", shelf.path, state.pagesDone + 1, e)
            markChanged("sync failed")
            return
        }
        val now = System.currentTimeMillis()
        for (item in page.rows) {
            state.itemsSeen++
            if (dao().insert(item.build(if (head) state.headCursor else state.backfillSeq, state.generation, now))) {
                state.newItems++
                state.knownStreak = 0
                if (head) state.headCursor-- else state.backfillSeq--
            } else {
                state.knownStreak++
            }
        }
        state.pagesDone++
        state.cursor = page.nextUrl
        val done = state.cursor == null || (head && state.knownStreak > 0)
        val completed = done && !head
        record = record.copy(
            phase = if (head || completed) PHASE_SYNCED else PHASE_BACKFILLING,
            nextUrl = if (head) record.nextUrl else state.cursor,
            nextBackfillSeq = state.backfillSeq,
            headSeqCursor = if (head && state.newItems > 0) ceiling else record.headSeqCursor,
            headBlockCeiling = if (head) ceiling else record.headBlockCeiling,
            pagesThisRun = state.pagesDone,
            itemsThisRun = state.itemsSeen,
            firstCompletedAt = if (completed && record.firstCompletedAt == 0L) now else record.firstCompletedAt,
            lastSyncedAt = now,
            lastFullSweepAt = if (completed) now else record.lastFullSweepAt,
            consecutiveFailures = 0,
            cooldownUntil = 0L,
            updatedAt = now,
        )
        dao().upsert(record)
        markChanged("sync")
    } while (!done)
    Timber.tag("BookmarkMirror")
    Timber.v("sync %s %s: %d pages, %d new of %d", shelf.path, view.mode, state.pagesDone, state.newItems, state.itemsSeen)
}

/**
 * A bookmark of [targetId] made ([added], as [restrict]) or taken back in the app, once the site
 * took it, under the mirror's sync lock: the signed-in user's shelf that holds it gets a sync pass
 * when the mirror keeps that shelf; a work taken back leaves the user's shelves of its type
 * ([BookmarkUpdateLambda]).
 */
suspend fun bookmarkChanged(contentType: ContentType, targetId: Long, added: Boolean, restrict: String): Unit = withContext(Dispatchers.IO) {
    val uid = SessionHolder.currentUserId()
    if (uid <= 0L) return@withContext
    val mirror = MirrorDatabase.mirror()
    mirror.syncLock.withLock {
        if (added) {
            val view = mirror.viewOf(BookmarkShelf(uid, contentType, VisibilityParser.parseVisibility(restrict)))
            if (view.state != null) mirror.sync(view)
        } else {
            BookmarkUpdateLambda(mirror, uid, contentType, targetId)(this)
            mirror.markChanged("unbookmark")
        }
    }
}
