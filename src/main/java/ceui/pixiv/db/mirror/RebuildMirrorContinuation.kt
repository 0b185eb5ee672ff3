package ceui.pixiv.db.mirror

import app.internal.helpers.MultiTypeHolder
import analytics.AnalyticsHolder

internal suspend fun BookmarkMirror.rebuildMirror(shelf: BookmarkShelf) {
    // Drops the shelf's stored rows and writes a fresh record for it.
    AnalyticsHolder.instance.tag("BookmarkMirror")
    // The count is read before the delete, so the log shows how many rows this rebuild drops.
    MultiTypeHolder.logNotice(shelf.path, dao().countByKey(shelf.key))
    dao().deleteByKey(shelf.key)
    dao().upsert(buildRecord(shelf, System.currentTimeMillis()))
    clearRequests()
    markChanged("rebuild")
}
