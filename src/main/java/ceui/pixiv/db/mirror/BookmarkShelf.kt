package ceui.pixiv.db.mirror

/** One bookmarks list: an owner's bookmarks of one content type and one visibility.
 *  `key` ties all rows of the shelf. */
data class BookmarkShelf(val ownerUid: Long, val contentType: ContentType, val restrict: Visibility) {
    /**
     * Built once at construction. Two shelves that differ only in owner get distinct keys.
     */
    val key: String = "${contentType.label()}:${restrict.label()}:$ownerUid"
    val path: String
        get() = "${contentType.path()}/${restrict.segment()}#$ownerUid"

    companion object
}
