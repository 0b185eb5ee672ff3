/*
 * Exposes BookmarkMirror's maintain pass as a suspending internal extension.
 */
package ceui.pixiv.db.mirror

internal suspend fun BookmarkMirror.runMaintenance() {
    maintain()
}
