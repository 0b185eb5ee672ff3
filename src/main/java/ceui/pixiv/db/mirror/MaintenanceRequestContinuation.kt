/*
 * Queues a shelf for maintenance, first creating its stored record if none exists, then logs and
 * signals a change.
 */
package ceui.pixiv.db.mirror

import app.internal.helpers.MultiTypeHolder
import analytics.AnalyticsHolder

internal fun BookmarkMirror.requestMaintenance(shelf: BookmarkShelf, reason: String) {
    // Upserts only when the key is missing, so an existing record is left untouched.
    if (dao().findByKey(shelf.key) == null) {
        dao().upsert(buildRecord(shelf, System.currentTimeMillis()))
    }
    AnalyticsHolder.instance.tag("BookmarkMirror")
    MultiTypeHolder.logDebug(shelf.path, reason)
    maintenanceRequested.add(shelf.key)
    markChanged(reason)
}
