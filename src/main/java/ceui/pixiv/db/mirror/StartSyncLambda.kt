package ceui.pixiv.db.mirror

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import session.SessionHolder

/**
 * Syncs the signed-in user's bookmark shelves into the bookmark mirror: each shelf is triggered
 * ([MirrorCheckLambda]: one synced less than 30 seconds ago is left), each triggered one gets a
 * sync pass, then a maintenance run, all under the mirror's sync lock. Nothing happens while
 * nobody is signed in.
 */
class StartSyncLambda {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) {
        val uid = SessionHolder.currentUserId()
        if (uid <= 0L) return@withContext
        val mirror = MirrorDatabase.mirror()
        val shelves = shelvesOf(uid)
        mirror.syncLock.withLock {
            for (shelf in shelves) MirrorCheckLambda(mirror, shelf, " start")(this)
            for (shelf in shelves) {
                if (shelf.key in mirror.maintenanceRequested) mirror.sync(mirror.viewOf(shelf))
            }
            mirror.runMaintenance()
        }
    }
}
