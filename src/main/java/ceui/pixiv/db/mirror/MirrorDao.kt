package ceui.pixiv.db.mirror

/**
 * Reads and writes of the bookmark mirror: the stored bookmark rows and their tags
 * (`bookmark_mirror_table`, `bookmark_mirror_tag_table`) and each shelf's sync record
 * (`bookmark_mirror_state_table`).
 */
interface MirrorDao {
    /** The sync record of the shelf with this key, or null when it has none. */
    fun findByKey(shelfKey: String): MirrorRecord?

    /** Inserts the record, or replaces the one stored under the same shelf key. */
    fun upsert(record: MirrorRecord)

    /** How many bookmark rows the shelf holds. */
    fun countByKey(shelfKey: String): Int

    /** Drops every bookmark row and tag row of the shelf; its sync record stays. */
    fun deleteByKey(shelfKey: String)

    /** Drops the rows of one work from an owner's shelves of one content type; returns how many went. */
    fun deleteEntries(ownerUid: Long, contentType: Int, targetId: Long): Int

    /** Drops the tag rows of one work from the given shelves, once its bookmark rows are gone. */
    fun updateShelves(targetId: Long, shelfKeys: List<String>)

    /** Drops the shelf's tag rows whose work has no bookmark row left; returns how many went. */
    fun deleteOrphanTags(shelfKey: String): Int

    /** Stores the bookmark row and its tags unless the shelf holds that work already; true when it was new. */
    fun insert(row: MirrorRow): Boolean
}
