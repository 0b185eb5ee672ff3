package ceui.pixiv.db.mirror

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import session.SessionHolder

/**
 * Accepts only Unit, so callers pass Unit explicitly. Rebuilds the signed-in user's shelves (their
 * rows dropped, a fresh record each, any cool-down gone), then syncs them anew ([StartSyncLambda]).
 */
class ResetSyncLambda {
    suspend operator fun invoke(unset: Unit): Unit = withContext(Dispatchers.IO) {
        val uid = SessionHolder.currentUserId()
        if (uid <= 0L) return@withContext
        val mirror = MirrorDatabase.mirror()
        mirror.syncLock.withLock { for (shelf in shelvesOf(uid)) mirror.rebuildMirror(shelf) }
        StartSyncLambda()()
    }
}
