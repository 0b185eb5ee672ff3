/*
 * Each DAO method runs its work in one Room performBlocking call: read-only for the two lookups,
 * and a write transaction for the rest, so the statements of one call commit together. Sync
 * records go through an insert adapter, and bookmark rows and tags through the execute helper.
 * Fixed lookups and deletes go through DatabaseQueryFunction. Write results come from the
 * connection's changed-row count taken right after the statement. rawQuery instead maps a cursor
 * to BookmarkRow values by column name.
 */
package ceui.pixiv.db.mirror

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import ceui.lisa.database.DatabaseQueryFunction

/** The [MirrorDao] over the app's Room database; every value is bound as a statement parameter. */
class MirrorDaoImpl(private val db: RoomDatabase) : MirrorDao {

    /**
     * There are twenty columns and twenty placeholders, and bind fills them in the same order, so
     * a new column needs a matching placeholder and bind index. A record that conflicts with a
     * stored one replaces it instead of failing.
     */
    private val recordInsertAdapter = object : EntityInsertAdapter<MirrorRecord>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `bookmark_mirror_state_table` (`shelfKey`,`ownerUid`,`contentType`,`restrictCode`,`phase`,`nextUrl`,`generation`,`nextBackfillSeq`,`headSeqCursor`,`headBlockCeiling`,`pagesThisRun`,`itemsThisRun`,`firstCompletedAt`,`lastSyncedAt`,`lastFullSweepAt`,`lastErrorAt`,`lastError`,`consecutiveFailures`,`cooldownUntil`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Int fields are widened with toLong. The two nullable text fields, nextUrl and lastError,
        // go through bindText, so null is stored as SQL NULL.
        override fun bind(statement: SQLiteStatement, entity: MirrorRecord) {
            bindText(statement, 1, entity.shelfKey)
            statement.bindLong(2, entity.ownerUid)
            statement.bindLong(3, entity.contentType.toLong())
            statement.bindLong(4, entity.restrictCode.toLong())
            statement.bindLong(5, entity.phase.toLong())
            bindText(statement, 6, entity.nextUrl)
            statement.bindLong(7, entity.generation.toLong())
            statement.bindLong(8, entity.nextBackfillSeq)
            statement.bindLong(9, entity.headSeqCursor)
            statement.bindLong(10, entity.headBlockCeiling)
            statement.bindLong(11, entity.pagesThisRun.toLong())
            statement.bindLong(12, entity.itemsThisRun.toLong())
            statement.bindLong(13, entity.firstCompletedAt)
            statement.bindLong(14, entity.lastSyncedAt)
            statement.bindLong(15, entity.lastFullSweepAt)
            statement.bindLong(16, entity.lastErrorAt)
            bindText(statement, 17, entity.lastError)
            statement.bindLong(18, entity.consecutiveFailures.toLong())
            statement.bindLong(19, entity.cooldownUntil)
            statement.bindLong(20, entity.updatedAt)
        }
    }

    /**
     * This runs in one write transaction, so the bookmark row and its tags are stored together or
     * not at all.
     */
    override fun insert(row: MirrorRow): Boolean =
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            val r = row.row
            // The thirty values follow the table's own column order, because the INSERT below
            // names no columns; reordering this list would write values into the wrong columns.
            val values = listOf<Any>(
                r.shelfKey, r.targetId, r.ownerUid, r.contentType, r.restrictCode, r.bookmarkSeq, r.payloadJson, r.title,
                r.authorId, r.authorName, r.workType, r.pageCount, r.width, r.height, r.aspectRatio, r.orientation,
                r.totalBookmarks, r.totalView, r.textLength, r.createDateMs, r.aiType, r.xRestrict, r.sanityLevel,
                r.isVisible, r.isMuted, r.seriesId, r.tagCount, r.searchText, r.syncedAt, r.generation,
            )
            // The placeholders are built from the list itself, so their count matches: thirty
            // values give thirty question marks.
            execute(connection, "INSERT OR IGNORE INTO bookmark_mirror_table VALUES (${values.joinToString(",") { "?" }})", values)
            // When the row conflicts with a stored one, OR IGNORE skips it, the changed-row count
            // is 0 and the result is false.
            val added = getTotalChangedRows(connection) > 0
            // Tags are written only for a new row, so inserting the same work again adds no tag
            // rows. A null tagName or displayName is stored as empty text.
            if (added) {
                for (tag in row.tags) {
                    execute(connection, "INSERT OR IGNORE INTO bookmark_mirror_tag_table VALUES (?,?,?,?,?)",
                        listOf(tag.shelfKey, tag.targetId, tag.tagName.orEmpty(), tag.displayName.orEmpty(), tag.translatedName))
                }
            }
            added
        }

    /** Runs [sql] once with [values] bound in order (text, whole numbers, decimals and flags). */
    private fun execute(connection: SQLiteConnection, sql: String, values: List<Any>) {
        val stmt = connection.prepare(sql)
        // The statement is closed in finally, even when a bind or the step throws.
        try {
            // Parameters are 1-based, hence i + 1. Example: listOf("k", 5L, true) binds text "k"
            // at 1, 5 at 2 and 1 at 3; a Float is bound as a double.
            values.forEachIndexed { i, v ->
                when (v) {
                    is String -> stmt.bindText(i + 1, v)
                    is Float -> stmt.bindDouble(i + 1, v.toDouble())
                    is Boolean -> stmt.bindLong(i + 1, if (v) 1L else 0L)
                    else -> stmt.bindLong(i + 1, (v as Number).toLong())
                }
            }
            stmt.step()
        } finally {
            stmt.close()
        }
    }

    /**
     * This runs read-only outside a transaction, and the function's result is cast, so it must be
     * a MirrorRecord or null.
     */
    override fun findByKey(shelfKey: String): MirrorRecord? =
        performBlocking(db, true, false, DatabaseQueryFunction(8, shelfKey)) as MirrorRecord?

    override fun upsert(record: MirrorRecord) {
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            recordInsertAdapter.insert(connection, record)
        }
    }

    override fun countByKey(shelfKey: String): Int =
        (performBlocking(db, true, false, DatabaseQueryFunction(7, shelfKey)) as Int?) ?: 0

    override fun deleteByKey(shelfKey: String) {
        // The two statements run in one write transaction, so they take effect together or not at
        // all.
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            DatabaseQueryFunction(4, shelfKey).invoke(connection)
            DatabaseQueryFunction(5, shelfKey).invoke(connection)
        }
    }

    /**
     * The removed count is whatever the query function returns, cast to Int.
     */
    override fun deleteOrphanTags(shelfKey: String): Int =
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            DatabaseQueryFunction(3, shelfKey).invoke(connection) as Int
        }

    override fun deleteEntries(ownerUid: Long, contentType: Int, targetId: Long): Int =
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            val stmt = connection.prepare(
                "DELETE FROM bookmark_mirror_table WHERE ownerUid = ? AND contentType = ? AND targetId = ?"
            )
            try {
                stmt.bindLong(1, ownerUid)
                stmt.bindLong(2, contentType.toLong())
                stmt.bindLong(3, targetId)
                stmt.step()
            } finally {
                stmt.close()
            }
            // Read right after the step, the changed-row count is the number of rows this DELETE
            // removed. For example, it is 2 when the work sat on two of the owner's shelves, since
            // restrictCode is not part of the match.
            getTotalChangedRows(connection)
        }

    override fun updateShelves(targetId: Long, shelfKeys: List<String>) {
        // An empty key list returns at once, without opening a transaction or touching the table.
        if (shelfKeys.isEmpty()) return
        // There is one placeholder per key: three keys give "?,?,?".
        val marks = shelfKeys.joinToString(",") { "?" }
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            val stmt = connection.prepare(
                "DELETE FROM bookmark_mirror_tag_table WHERE targetId = ? AND shelfKey IN ($marks)"
            )
            try {
                stmt.bindLong(1, targetId)
                // targetId takes index 1, so the keys start at 2; three keys fill 2, 3 and 4.
                shelfKeys.forEachIndexed { i, key -> stmt.bindText(i + 2, key) }
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /** The bookmark rows that [query] selects from `bookmark_mirror_table` (its values bound as parameters). */
    fun rawQuery(query: SimpleSQLiteQuery): List<BookmarkRow> = db.query(query, null).use { c ->
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        val rows = ArrayList<BookmarkRow>(c.count)
        // col looks each column up by name and throws when it is absent, so the query must select
        // every column read here. Flags stored as 1/0 come back through != 0.
        while (c.moveToNext()) {
            rows.add(
                BookmarkRow(
                    shelfKey = c.getString(col("shelfKey")),
                    targetId = c.getLong(col("targetId")),
                    ownerUid = c.getLong(col("ownerUid")),
                    contentType = c.getInt(col("contentType")),
                    restrictCode = c.getInt(col("restrictCode")),
                    bookmarkSeq = c.getLong(col("bookmarkSeq")),
                    payloadJson = c.getString(col("payloadJson")),
                    title = c.getString(col("title")),
                    authorId = c.getLong(col("authorId")),
                    authorName = c.getString(col("authorName")),
                    workType = c.getString(col("workType")),
                    pageCount = c.getInt(col("pageCount")),
                    width = c.getInt(col("width")),
                    height = c.getInt(col("height")),
                    aspectRatio = c.getFloat(col("aspectRatio")),
                    orientation = c.getInt(col("orientation")),
                    totalBookmarks = c.getInt(col("totalBookmarks")),
                    totalView = c.getInt(col("totalView")),
                    textLength = c.getInt(col("textLength")),
                    createDateMs = c.getLong(col("createDateMs")),
                    aiType = c.getInt(col("aiType")),
                    xRestrict = c.getInt(col("xRestrict")),
                    sanityLevel = c.getInt(col("sanityLevel")),
                    isVisible = c.getInt(col("isVisible")) != 0,
                    isMuted = c.getInt(col("isMuted")) != 0,
                    seriesId = c.getLong(col("seriesId")),
                    tagCount = c.getInt(col("tagCount")),
                    searchText = c.getString(col("searchText")),
                    syncedAt = c.getLong(col("syncedAt")),
                    generation = c.getInt(col("generation")),
                )
            )
        }
        rows
    }

    /**
     * Maps null to bindNull, since bindText takes only non-null text.
     */
    private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
}
