/*
 * Packs many unrelated SQLite reads and writes, plus a few string, stream and object transforms,
 * into one function object whose behaviour is fixed at construction by an integer selector and a
 * single string argument. Each database branch casts the input to a SQLiteConnection and prepares
 * one statement. It binds the argument to every placeholder, steps the statement, maps the columns
 * into a row object, list, count or changed-row total, and closes the statement in a finally
 * block. The other branches cast the input to an OutputStream, TaggedItem, MatchResult, PageState,
 * TextView, String, IntRange or MirrorEntry and combine it with the argument. No state changes
 * between calls, so one instance can be invoked repeatedly, and the caller must pass the input
 * type that matches the selector.
 */
package ceui.lisa.database

import android.text.Html
import android.widget.TextView
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.artwork.PageState
import app.subsampling.HashCombiner
import app.tags.TaggedItem
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.FeedCacheEntry
import ceui.pixiv.db.mirror.MirrorEntry
import ceui.pixiv.db.mirror.MirrorRecord
import ceui.pixiv.db.mirror.MirrorYearCount
import ceui.pixiv.db.synonym.SynonymTag
import ceui.pixiv.db.synonym.SynonymTarget
import java.io.OutputStream

/**
 * Database queries and small transforms that share one captured string argument;
 * [opcode] selects which one runs on the given input.
 */
class DatabaseQueryFunction(
    val opcode: Int,
    val argument: String?
) : (Any) -> Any? {
    /**
     * Accepts whatever input the selected branch expects; passing another type fails with
     * ClassCastException at the cast, and branches that use argument!! throw NullPointerException
     * when the argument is null. Every prepared statement is closed in a finally block even when
     * binding, column lookup or stepping throws, but the connection itself is left open for the
     * caller. The result is returned as Any?, so callers must cast it back to what their branch
     * produces: an entity, a list, an Int, a Long, a Boolean, a String or Unit.
     */
    @Throws(Throwable::class)
    override fun invoke(stmt: Any): Any? {
        // Selectors 0 through 27 have their own branches; any other value, including negatives,
        // falls through to the chat room count at the end.
        return when (opcode) {
            0 -> {
                // Looks up one download record by exact file name. A null argument is bound as
                // NULL, and since = NULL is never true in SQL, the lookup then returns null just
                // as it does for an unknown name.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM illust_download_table WHERE fileName = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // Column positions are resolved by name rather than assumed from SELECT *, so
                    // the mapping survives column reordering; a missing column throws here before
                    // any row is read.
                    val _columnIndexOfFileName =
                        getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfFilePath =
                        getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfTaskGson =
                        getColumnIndexOrThrow(_stmt, "taskGson")
                    val _columnIndexOfIllustGson =
                        getColumnIndexOrThrow(_stmt, "illustGson")
                    val _columnIndexOfDownloadTime =
                        getColumnIndexOrThrow(_stmt, "downloadTime")
                    val _columnIndexOfIllustId =
                        getColumnIndexOrThrow(_stmt, "illustId")
                    val _columnIndexOfPage =
                        getColumnIndexOrThrow(_stmt, "page")
                    val _result: IllustDownloadEntity?
                    if (_stmt.step()) {
                        val _item = IllustDownloadEntity()
                        // Text columns are null-checked before reading, while the three numeric
                        // columns below are read directly with getLong.
                        _item.setFileName(if (_stmt.isNull(_columnIndexOfFileName)) null else _stmt.getText(_columnIndexOfFileName))
                        _item.setFilePath(if (_stmt.isNull(_columnIndexOfFilePath)) null else _stmt.getText(_columnIndexOfFilePath))
                        _item.setTaskGson(if (_stmt.isNull(_columnIndexOfTaskGson)) null else _stmt.getText(_columnIndexOfTaskGson))
                        _item.setIllustGson(if (_stmt.isNull(_columnIndexOfIllustGson)) null else _stmt.getText(
                            _columnIndexOfIllustGson
                        ))
                        _item.setDownloadTime(_stmt.getLong(_columnIndexOfDownloadTime))
                        _item.setIllustId(_stmt.getLong(_columnIndexOfIllustId))
                        // The page column is read as a 64-bit integer and narrowed with toInt(),
                        // which keeps the low 32 bits: a stored 3 stays 3, while 2^31 would become
                        // -2^31.
                        _item.setPage(_stmt.getLong(_columnIndexOfPage).toInt())
                        _result = _item
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // Substring search over file names and the serialized illustration JSON, newest
                // downloads first, capped at 600 rows. Both placeholders receive the same
                // argument. A percent sign or underscore inside it acts as a LIKE wildcard,
                // matching is case-insensitive for ASCII letters by SQLite's default, and a null
                // argument makes both patterns NULL so no rows match. For example, argument "123"
                // matches a file name "pid_12345.png" as well as any row whose illustGson contains
                // 123.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM illust_download_table WHERE fileName LIKE '%' || ? || '%' OR illustGson LIKE '%' || ? || '%' ORDER BY downloadTime DESC LIMIT 600")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // The second placeholder needs its own binding; SQLite treats an unbound
                    // parameter as NULL, which would make the illustGson condition never match.
                    _argIndex = 2
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    val _columnIndexOfFileName =
                        getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfFilePath =
                        getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfTaskGson =
                        getColumnIndexOrThrow(_stmt, "taskGson")
                    val _columnIndexOfIllustGson =
                        getColumnIndexOrThrow(_stmt, "illustGson")
                    val _columnIndexOfDownloadTime =
                        getColumnIndexOrThrow(_stmt, "downloadTime")
                    val _columnIndexOfIllustId =
                        getColumnIndexOrThrow(_stmt, "illustId")
                    val _columnIndexOfPage =
                        getColumnIndexOrThrow(_stmt, "page")
                    val _result: MutableList<IllustDownloadEntity>
                    _result = ArrayList()
                    // Each row becomes a new entity appended in cursor order, so the list keeps
                    // the descending downloadTime ordering; no match gives an empty list, not
                    // null.
                    while (_stmt.step()) {
                        val _item: IllustDownloadEntity
                        _item = IllustDownloadEntity()
                        _item.setFileName(if (_stmt.isNull(_columnIndexOfFileName)) null else _stmt.getText(_columnIndexOfFileName))
                        _item.setFilePath(if (_stmt.isNull(_columnIndexOfFilePath)) null else _stmt.getText(_columnIndexOfFilePath))
                        _item.setTaskGson(if (_stmt.isNull(_columnIndexOfTaskGson)) null else _stmt.getText(_columnIndexOfTaskGson))
                        _item.setIllustGson(if (_stmt.isNull(_columnIndexOfIllustGson)) null else _stmt.getText(
                            _columnIndexOfIllustGson
                        ))
                        _item.setDownloadTime(_stmt.getLong(_columnIndexOfDownloadTime))
                        _item.setIllustId(_stmt.getLong(_columnIndexOfIllustId))
                        _item.setPage(_stmt.getLong(_columnIndexOfPage).toInt())
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // Reads the single cached feed entry for a cache key; null means nothing is stored
                // under that key, or the argument was null.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM feed_cache_table WHERE cacheKey = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    val _columnIndexOfCacheKey =
                        getColumnIndexOrThrow(_stmt, "cacheKey")
                    val _columnIndexOfSchemaVersion =
                        getColumnIndexOrThrow(_stmt, "schemaVersion")
                    val _columnIndexOfPayloadJson =
                        getColumnIndexOrThrow(_stmt, "payloadJson")
                    val _columnIndexOfNextCursor =
                        getColumnIndexOrThrow(_stmt, "nextCursor")
                    val _columnIndexOfSavedAt =
                        getColumnIndexOrThrow(_stmt, "savedAt")
                    val _result: FeedCacheEntry?
                    if (_stmt.step()) {
                        val _tmpCacheKey: String?
                        if (_stmt.isNull(_columnIndexOfCacheKey)) {
                            _tmpCacheKey = null
                        } else {
                            _tmpCacheKey = _stmt.getText(_columnIndexOfCacheKey)
                        }
                        val _tmpSchemaVersion: Int
                        val _tmp: Long
                        // schemaVersion is read as Long and narrowed to Int before being passed to
                        // the constructor.
                        _tmp = _stmt.getLong(_columnIndexOfSchemaVersion)
                        _tmpSchemaVersion = _tmp.toInt()
                        val _tmpPayloadJson: String?
                        if (_stmt.isNull(_columnIndexOfPayloadJson)) {
                            _tmpPayloadJson = null
                        } else {
                            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
                        }
                        val _tmpNextCursor: String?
                        if (_stmt.isNull(_columnIndexOfNextCursor)) {
                            _tmpNextCursor = null
                        } else {
                            _tmpNextCursor = _stmt.getText(_columnIndexOfNextCursor)
                        }
                        val _tmpSavedAt: Long
                        _tmpSavedAt = _stmt.getLong(_columnIndexOfSavedAt)
                        // Constructor arguments are positional, so their order must stay in step
                        // with FeedCacheEntry's parameters: key, schema version, payload, cursor,
                        // save time.
                        _result = FeedCacheEntry(_tmpCacheKey, _tmpSchemaVersion, _tmpPayloadJson, _tmpNextCursor, _tmpSavedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // Removes tag rows of a shelf whose targetId no longer appears among that shelf's
                // mirror rows, leaving tags of other shelves untouched. Both placeholders take the
                // same shelf key. If this runs after selector 4 has emptied the shelf, the
                // subquery is empty and every tag row of the shelf is deleted, the same outcome as
                // selector 5.
                var _stmt_1 = (stmt as SQLiteConnection).prepare("DELETE FROM bookmark_mirror_tag_table WHERE shelfKey = ? AND targetId NOT IN (SELECT targetId FROM bookmark_mirror_table WHERE shelfKey = ?)")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt_1.bindNull(_argIndex)
                    } else {
                        _stmt_1.bindText(_argIndex, argument)
                    }
                    var _argIndex_1 = 2
                    _argIndex_1 = 2
                    if (argument == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindText(_argIndex_1, argument)
                    }
                    _stmt_1.step()
                    // Returns how many rows the DELETE removed, read from the connection after
                    // stepping; three orphaned tag rows give 3, none gives 0.
                    getTotalChangedRows(stmt)
                } finally {
                    _stmt_1.close()
                }
            }
            4 -> {
                // Clears all mirror rows of one shelf and returns null; unlike selector 3, the
                // removed-row count is not reported.
                var _stmt_1 = (stmt as SQLiteConnection).prepare("DELETE FROM bookmark_mirror_table WHERE shelfKey = ?")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt_1.bindNull(_argIndex)
                    } else {
                        _stmt_1.bindText(_argIndex, argument)
                    }
                    _stmt_1.step()
                } finally {
                    _stmt_1.close()
                }
                null
            }
            5 -> {
                // Clears every tag row of one shelf regardless of targetId, and also returns null.
                var _stmt_1 = (stmt as SQLiteConnection).prepare("DELETE FROM bookmark_mirror_tag_table WHERE shelfKey = ?")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt_1.bindNull(_argIndex)
                    } else {
                        _stmt_1.bindText(_argIndex, argument)
                    }
                    _stmt_1.step()
                } finally {
                    _stmt_1.close()
                }
                null
            }
            6 -> {
                // Groups a shelf's mirror rows by the calendar year of createDateMs and counts
                // them, latest year first. The millisecond value is divided by 1000 to get
                // seconds, which 'unixepoch' reads as a UTC timestamp. Rows whose createDateMs is
                // zero or below are excluded, so rows without a positive timestamp never land in
                // the epoch year.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT CAST(strftime('%Y', createDateMs / 1000, 'unixepoch') AS INTEGER) AS year, COUNT(*) AS hitCount FROM bookmark_mirror_table WHERE shelfKey = ? AND createDateMs > 0 GROUP BY year ORDER BY year DESC")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // Fixed column positions follow the SELECT list, year first and hitCount
                    // second, so reordering the SELECT requires updating these indexes.
                    val _columnIndexOfYear = 0
                    val _columnIndexOfHitCount = 1
                    val _result: MutableList<MirrorYearCount>
                    _result = ArrayList()
                    while (_stmt.step()) {
                        val _item: MirrorYearCount
                        val _tmpYear: Int
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfYear)
                        _tmpYear = _tmp.toInt()
                        val _tmpHitCount: Int
                        val _tmp_1: Long
                        _tmp_1 = _stmt.getLong(_columnIndexOfHitCount)
                        _tmpHitCount = _tmp_1.toInt()
                        _item = MirrorYearCount(_tmpYear, _tmpHitCount)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                // Counts a shelf's mirror rows. COUNT(*) always returns one row, so the 0 fallback
                // applies only if step() finds none.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT COUNT(*) FROM bookmark_mirror_table WHERE shelfKey = ?")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Long
                        _tmp = _stmt.getLong(0)
                        _result = _tmp.toInt()
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                // Loads the sync state row for one shelf, or null when the shelf has no state row
                // or the key is null.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM bookmark_mirror_state_table WHERE shelfKey = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    val _columnIndexOfShelfKey =
                        getColumnIndexOrThrow(_stmt, "shelfKey")
                    val _columnIndexOfOwnerUid =
                        getColumnIndexOrThrow(_stmt, "ownerUid")
                    val _columnIndexOfContentType =
                        getColumnIndexOrThrow(_stmt, "contentType")
                    val _columnIndexOfRestrictCode =
                        getColumnIndexOrThrow(_stmt, "restrictCode")
                    val _columnIndexOfPhase =
                        getColumnIndexOrThrow(_stmt, "phase")
                    val _columnIndexOfNextUrl =
                        getColumnIndexOrThrow(_stmt, "nextUrl")
                    val _columnIndexOfGeneration =
                        getColumnIndexOrThrow(_stmt, "generation")
                    val _columnIndexOfNextBackfillSeq =
                        getColumnIndexOrThrow(_stmt, "nextBackfillSeq")
                    val _columnIndexOfHeadSeqCursor =
                        getColumnIndexOrThrow(_stmt, "headSeqCursor")
                    val _columnIndexOfHeadBlockCeiling =
                        getColumnIndexOrThrow(_stmt, "headBlockCeiling")
                    val _columnIndexOfPagesThisRun =
                        getColumnIndexOrThrow(_stmt, "pagesThisRun")
                    val _columnIndexOfItemsThisRun =
                        getColumnIndexOrThrow(_stmt, "itemsThisRun")
                    val _columnIndexOfFirstCompletedAt =
                        getColumnIndexOrThrow(_stmt, "firstCompletedAt")
                    val _columnIndexOfLastSyncedAt =
                        getColumnIndexOrThrow(_stmt, "lastSyncedAt")
                    val _columnIndexOfLastFullSweepAt =
                        getColumnIndexOrThrow(_stmt, "lastFullSweepAt")
                    val _columnIndexOfLastErrorAt =
                        getColumnIndexOrThrow(_stmt, "lastErrorAt")
                    val _columnIndexOfLastError =
                        getColumnIndexOrThrow(_stmt, "lastError")
                    val _columnIndexOfConsecutiveFailures =
                        getColumnIndexOrThrow(_stmt, "consecutiveFailures")
                    val _columnIndexOfCooldownUntil =
                        getColumnIndexOrThrow(_stmt, "cooldownUntil")
                    val _columnIndexOfUpdatedAt =
                        getColumnIndexOrThrow(_stmt, "updatedAt")
                    // Twenty columns are read in the order MirrorRecord's constructor takes them.
                    // Only shelfKey, nextUrl and lastError are null-checked; every numeric column
                    // is read directly as Long, and the Int fields are narrowed via toInt().
                    val _result: MirrorRecord?
                    if (_stmt.step()) {
                        val _tmpShelfKey: String?
                        if (_stmt.isNull(_columnIndexOfShelfKey)) {
                            _tmpShelfKey = null
                        } else {
                            _tmpShelfKey = _stmt.getText(_columnIndexOfShelfKey)
                        }
                        val _tmpOwnerUid: Long
                        _tmpOwnerUid = _stmt.getLong(_columnIndexOfOwnerUid)
                        val _tmpContentType: Int
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfContentType)
                        _tmpContentType = _tmp.toInt()
                        val _tmpRestrictCode: Int
                        val _tmp_1: Long
                        _tmp_1 = _stmt.getLong(_columnIndexOfRestrictCode)
                        _tmpRestrictCode = _tmp_1.toInt()
                        val _tmpPhase: Int
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(_columnIndexOfPhase)
                        _tmpPhase = _tmp_2.toInt()
                        val _tmpNextUrl: String?
                        if (_stmt.isNull(_columnIndexOfNextUrl)) {
                            _tmpNextUrl = null
                        } else {
                            _tmpNextUrl = _stmt.getText(_columnIndexOfNextUrl)
                        }
                        val _tmpGeneration: Int
                        val _tmp_3: Long
                        _tmp_3 = _stmt.getLong(_columnIndexOfGeneration)
                        _tmpGeneration = _tmp_3.toInt()
                        val _tmpNextBackfillSeq: Long
                        _tmpNextBackfillSeq = _stmt.getLong(_columnIndexOfNextBackfillSeq)
                        val _tmpHeadSeqCursor: Long
                        _tmpHeadSeqCursor = _stmt.getLong(_columnIndexOfHeadSeqCursor)
                        val _tmpHeadBlockCeiling: Long
                        _tmpHeadBlockCeiling = _stmt.getLong(_columnIndexOfHeadBlockCeiling)
                        val _tmpPagesThisRun: Int
                        val _tmp_4: Long
                        _tmp_4 = _stmt.getLong(_columnIndexOfPagesThisRun)
                        _tmpPagesThisRun = _tmp_4.toInt()
                        val _tmpItemsThisRun: Int
                        val _tmp_5: Long
                        _tmp_5 = _stmt.getLong(_columnIndexOfItemsThisRun)
                        _tmpItemsThisRun = _tmp_5.toInt()
                        val _tmpFirstCompletedAt: Long
                        _tmpFirstCompletedAt = _stmt.getLong(_columnIndexOfFirstCompletedAt)
                        val _tmpLastSyncedAt: Long
                        _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
                        val _tmpLastFullSweepAt: Long
                        _tmpLastFullSweepAt = _stmt.getLong(_columnIndexOfLastFullSweepAt)
                        val _tmpLastErrorAt: Long
                        _tmpLastErrorAt = _stmt.getLong(_columnIndexOfLastErrorAt)
                        val _tmpLastError: String?
                        if (_stmt.isNull(_columnIndexOfLastError)) {
                            _tmpLastError = null
                        } else {
                            _tmpLastError = _stmt.getText(_columnIndexOfLastError)
                        }
                        val _tmpConsecutiveFailures: Int
                        val _tmp_6: Long
                        _tmp_6 = _stmt.getLong(_columnIndexOfConsecutiveFailures)
                        _tmpConsecutiveFailures = _tmp_6.toInt()
                        val _tmpCooldownUntil: Long
                        _tmpCooldownUntil = _stmt.getLong(_columnIndexOfCooldownUntil)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // Positional construction: adding or reordering a MirrorRecord parameter
                        // must be matched here, or values land in the wrong fields without a
                        // compile error wherever neighbouring parameters share a type.
                        _result = MirrorRecord(_tmpShelfKey, _tmpOwnerUid, _tmpContentType, _tmpRestrictCode, _tmpPhase, _tmpNextUrl, _tmpGeneration, _tmpNextBackfillSeq,
                            _tmpHeadSeqCursor, _tmpHeadBlockCeiling, _tmpPagesThisRun, _tmpItemsThisRun, _tmpFirstCompletedAt, _tmpLastSyncedAt, _tmpLastFullSweepAt,
                            _tmpLastErrorAt, _tmpLastError, _tmpConsecutiveFailures, _tmpCooldownUntil, _tmpUpdatedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                // Counts download queue rows with the given status. Unlike most branches, the
                // argument is asserted non-null, so a null status throws NullPointerException
                // before the query runs.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT COUNT(*) FROM download_queue WHERE status = ?")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    _stmt.bindText(_argIndex, argument!!)
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            val _tmp_1: Long
                            _tmp_1 = _stmt.getLong(0)
                            _tmp = _tmp_1.toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                // Returns every synonym tag row with the given name. There is no LIMIT, so several
                // rows sharing a name all come back, and no match gives an empty list.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM synonym_tag_table WHERE name = ?")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    val _columnIndexOfId =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTargetId =
                        getColumnIndexOrThrow(_stmt, "targetId")
                    val _columnIndexOfName =
                        getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfRemark =
                        getColumnIndexOrThrow(_stmt, "remark")
                    val _columnIndexOfCreatedAt =
                        getColumnIndexOrThrow(_stmt, "createdAt")
                    val _result: MutableList<SynonymTag>
                    _result = ArrayList()
                    while (_stmt.step()) {
                        val _item: SynonymTag
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTargetId: Long
                        _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpRemark: String?
                        if (_stmt.isNull(_columnIndexOfRemark)) {
                            _tmpRemark = null
                        } else {
                            _tmpRemark = _stmt.getText(_columnIndexOfRemark)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // Argument order differs from column order: createdAt is passed third,
                        // before name and remark, to match SynonymTag's constructor.
                        _item = SynonymTag(_tmpId, _tmpTargetId, _tmpCreatedAt, _tmpName,
                            _tmpRemark)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            11 -> {
                // Finds one synonym target by name; a null name throws at the assertion, and a
                // name with no row yields null.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT * FROM synonym_target_table WHERE name = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _argIndex = 1
                    _stmt.bindText(_argIndex, argument!!)
                    val _columnIndexOfId =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName =
                        getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCreatedAt =
                        getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfLastUsedAt =
                        getColumnIndexOrThrow(_stmt, "lastUsedAt")
                    val _result: SynonymTarget?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpLastUsedAt: Long
                        _tmpLastUsedAt = _stmt.getLong(_columnIndexOfLastUsedAt)
                        // SynonymTarget takes id, createdAt, lastUsedAt and then name, so name
                        // moves from the second column to the last argument.
                        _result = SynonymTarget(_tmpId, _tmpCreatedAt, _tmpLastUsedAt, _tmpName)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Selectors 12 to 15 each write the argument's UTF-8 bytes to the given stream.
            // Non-ASCII characters take several bytes, so "é" writes 2. The stream is neither
            // flushed nor closed here, and the branch's value is Unit.
            12 -> {
                (stmt as OutputStream).write(argument!!.toByteArray(Charsets.UTF_8))
            }
            13 -> {
                (stmt as OutputStream).write(argument!!.toByteArray(Charsets.UTF_8))
            }
            14 -> {
                (stmt as OutputStream).write(argument!!.toByteArray(Charsets.UTF_8))
            }
            15 -> {
                (stmt as OutputStream).write(argument!!.toByteArray(Charsets.UTF_8))
            }
            16 -> {
                // Returns a new TaggedItem built from the tag alone when the tag's name equals the
                // argument, and the same instance otherwise. The comparison is Kotlin ==, so it
                // compares content, and a null argument matches only a null name.
                val _arg = stmt as TaggedItem
                if (_arg.tag.name == argument) {
                    TaggedItem(_arg.tag)
                } else {
                    _arg
                }
            }
            17 -> {
                // The comparison ignores case, so "PX" also counts. regionMatches returns false
                // rather than throwing when the region would run past the end, so a match ending
                // at the last character gives false. For example, with argument "12px" and a match
                // "12" spanning 0..1, the check starts at 2, finds "px" and returns true.
                val _arg = stmt as MatchResult
                // true when the match is directly followed by "px"
                argument!!.regionMatches(_arg.range.last + 1, "px", 0, 2, true)
            }
            18 -> {
                // Returns a copy of the page state with only its message replaced by the argument;
                // the input object itself is not modified.
                val _arg = stmt as PageState
                _arg.copy(message = argument!!)
            }
            19 -> {
                // Converts the argument from HTML to plain text in compact mode and trims
                // whitespace left at either end. It then passes the text, the view's context and
                // true to SettingsSaver.save. The view is used only for its context, and the
                // branch returns Unit.
                val _arg = stmt as TextView
                SettingsSaver.save(_arg.context, Html.fromHtml(argument, Html.FROM_HTML_MODE_COMPACT).toString().trim(), true)
                Unit
            }
            20 -> {
                // Counts an owner's queued actions that are still active, meaning PENDING or
                // RUNNING; FAILED and any other status are excluded.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT COUNT(*) FROM queued_action WHERE owner = ? AND (status = 'PENDING' OR status = 'RUNNING')")
                try {
                    var _argIndex_2 = 1
                    _stmt.bindText(_argIndex_2, argument!!)
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        val _tmp_1: Long
                        _tmp_1 = _stmt.getLong(0)
                        _tmp = _tmp_1.toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                // Purges an owner's FAILED actions and returns how many rows were removed; PENDING
                // and RUNNING rows are kept, so the count from selector 20 is unchanged by this
                // delete.
                var _stmt_1 = (stmt as SQLiteConnection).prepare("DELETE FROM queued_action WHERE owner = ? AND status = 'FAILED'")
                try {
                    var _argIndex_2 = 1
                    _stmt_1.bindText(_argIndex_2, argument!!)
                    _stmt_1.step()
                    getTotalChangedRows(stmt)
                } finally {
                    _stmt_1.close()
                }
            }
            22 -> {
                // Counts all of an owner's queued actions whatever their status, so for the same
                // owner it is never below the value selector 20 returns.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT COUNT(*) FROM queued_action WHERE owner = ?")
                try {
                    var _argIndex_2 = 1
                    _stmt.bindText(_argIndex_2, argument!!)
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        val _tmp_1: Long
                        _tmp_1 = _stmt.getLong(0)
                        _tmp = _tmp_1.toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            23 -> {
                // Finds the earliest notBefore among an owner's PENDING actions. MIN over zero
                // rows still returns one row holding NULL, so null here means the owner has
                // nothing pending; pending rows with notBefore 500 and 200 give 200.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT MIN(notBefore) FROM queued_action WHERE status = 'PENDING' AND owner = ?")
                try {
                    var _argIndex_2 = 1
                    _stmt.bindText(_argIndex_2, argument!!)
                    val _result: Long?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            val _tmp_1: Long
                            _tmp_1 = _stmt.getLong(0)
                            _tmp = _tmp_1
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                // Chooses between the input string and the argument. A blank input, meaning empty
                // or whitespace only, is replaced by the argument when the argument is longer:
                // input "  " with argument "abc" gives "abc", while a tie or a longer blank input
                // keeps the input. Any non-blank input goes to HashCombiner.concat with the
                // argument first.
                val _arg = stmt as String
                if (_arg.isBlank()) {
                    if (_arg.length < argument!!.length) {
                        argument
                    } else {
                        _arg
                    }
                } else HashCombiner.concat(argument, _arg)
            }
            25 -> {
                // Cuts the argument with an inclusive IntRange, so 0..2 on "hello" yields "hel".
                // An empty range such as 3..2 yields an empty string, and a range past the end
                // throws StringIndexOutOfBoundsException.
                argument!!.substring(stmt as IntRange)
            }
            // Returns a copy of the mirror entry with its shelfKey set to the argument, every
            // other field kept.
            26 -> {
                (stmt as MirrorEntry).copy(shelfKey = argument)
            }
            27 -> {
                // Deletes chat messages by local key and returns Unit. The deleted count is not
                // reported, and a null key matches no row.
                val _stmt = (stmt as SQLiteConnection).prepare("DELETE FROM chat_messages WHERE local_key = ?")
                try {
                    var _argIndex_2 = 1
                    _argIndex_2 = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex_2)
                    } else {
                        _stmt.bindText(_argIndex_2, argument)
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            else -> {
                // Counts chat messages in the room named by the argument. This branch also serves
                // every selector without its own case, so an unknown selector runs this count when
                // its input is a SQLiteConnection and otherwise fails at the cast.
                val _stmt = (stmt as SQLiteConnection).prepare("SELECT COUNT(*) FROM chat_messages WHERE room = ?")
                try {
                    var _argIndex_2 = 1
                    _argIndex_2 = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex_2)
                    } else {
                        _stmt.bindText(_argIndex_2, argument)
                    }
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            val _tmp_1: Long
                            _tmp_1 = _stmt.getLong(0)
                            _tmp = _tmp_1.toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
