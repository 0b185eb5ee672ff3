/*
 * Runs one of 29 fixed operations, chosen by opcode, from a single (Any?) -> Any? function object,
 * with key as the main bound value. Opcodes 0 and 1 do no database work: they compare a Novel's id
 * or a Long against key. Every other opcode casts its argument to SQLiteConnection, prepares one
 * statement, binds key, steps it and closes it in a finally block. Reading branches map rows into
 * entities, lists, single values or null, while opcodes 10 and 12 also call
 * ViewBindings.reloadNovelAnnotations on the same connection. Because the declared return type is
 * Any?, each caller must know which type its opcode yields.
 */
package app.illust

import ceui.lisa.database.ComicBookmarkEntity
import ceui.lisa.database.ComicReadingStatsEntity
import ceui.lisa.database.IllustDownloadPage
import ceui.lisa.database.NovelAnnotationEntity
import ceui.lisa.database.NovelBookmarkEntity
import ceui.lisa.database.TagMuteEntity
import ceui.pixiv.db.GeneralRecord
import ceui.pixiv.db.mirror.MirrorRecord
import ceui.pixiv.db.queue.DownloadTask
import ceui.pixiv.db.synonym.SynonymTag
import ceui.pixiv.db.synonym.SynonymTarget
import bindings.ViewBindings
import novel.Novel
import nl.BindingAdapters.getColumnIndex
import androidx.sqlite.SQLiteConnection

/**
 * Runs one of several database statements, chosen by [opcode], with [key] as the bound value.
 */
class DbQueryTask(val key: Long, val opcode: Int) : (Any?) -> Any? {

    /**
     * Backs opcode 20. Returns every bookmark_mirror_state_table row whose ownerUid equals key as
     * a MutableList<MirrorRecord>, or an empty list when none match. The list is created before
     * the try so it can be returned after the finally has closed the statement. The query has no
     * ORDER BY, so rows come back in whatever order SQLite produces them.
     */
    private fun loadMirrorStates(param: Any?): Any? {
        // Copies the key property into a local of the same name. Every database branch below
        // starts the same way before binding.
        val key = key
        // The cast throws if param is null or is not a SQLiteConnection. This happens before any
        // statement is prepared, so on that path there is nothing to close.
        val connection = param as SQLiteConnection
        val sql = "SELECT * FROM bookmark_mirror_state_table WHERE ownerUid = ?"
        // prepare sits outside the try. If it throws there is no statement to release, and once it
        // succeeds the finally below closes it whether binding, stepping or mapping throws.
        val stmt = connection.prepare(sql)
        val result = mutableListOf<MirrorRecord>()
        try {
            // SQLite parameters are 1-based, so index 1 is the single ? in the WHERE clause.
            stmt.bindLong(1, key)
            // Column positions are resolved by name once, before the first step. The per-row reads
            // below therefore do not depend on the column order that SELECT * produces.
            val _cursorIndexOfShelfKey = getColumnIndex(stmt, "shelfKey")
            val _cursorIndexOfOwnerUid = getColumnIndex(stmt, "ownerUid")
            val _cursorIndexOfContentType = getColumnIndex(stmt, "contentType")
            val _cursorIndexOfRestrictCode = getColumnIndex(stmt, "restrictCode")
            val _cursorIndexOfPhase = getColumnIndex(stmt, "phase")
            val _cursorIndexOfNextUrl = getColumnIndex(stmt, "nextUrl")
            val _cursorIndexOfGeneration = getColumnIndex(stmt, "generation")
            val _cursorIndexOfNextBackfillSeq = getColumnIndex(stmt, "nextBackfillSeq")
            val _cursorIndexOfHeadSeqCursor = getColumnIndex(stmt, "headSeqCursor")
            val _cursorIndexOfHeadBlockCeiling = getColumnIndex(stmt, "headBlockCeiling")
            val _cursorIndexOfPagesThisRun = getColumnIndex(stmt, "pagesThisRun")
            val _cursorIndexOfItemsThisRun = getColumnIndex(stmt, "itemsThisRun")
            val _cursorIndexOfFirstCompletedAt = getColumnIndex(stmt, "firstCompletedAt")
            val _cursorIndexOfLastSyncedAt = getColumnIndex(stmt, "lastSyncedAt")
            val _cursorIndexOfLastFullSweepAt = getColumnIndex(stmt, "lastFullSweepAt")
            val _cursorIndexOfLastErrorAt = getColumnIndex(stmt, "lastErrorAt")
            val _cursorIndexOfLastError = getColumnIndex(stmt, "lastError")
            val _cursorIndexOfConsecutiveFailures = getColumnIndex(stmt, "consecutiveFailures")
            val _cursorIndexOfCooldownUntil = getColumnIndex(stmt, "cooldownUntil")
            val _cursorIndexOfUpdatedAt = getColumnIndex(stmt, "updatedAt")
            // step() returns true for each row and false once rows run out. Zero matching rows
            // leave the list empty rather than failing.
            while (stmt.step()) {
                val _item: MirrorRecord
                val _tmpShelfKey: String?
                if ((stmt.isNull(_cursorIndexOfShelfKey))) {
                    _tmpShelfKey = null
                } else {
                    _tmpShelfKey = stmt.getText(_cursorIndexOfShelfKey)
                }
                val _tmpOwnerUid: Long
                // Long fields read with getLong and then toLong pass the value through unchanged.
                // Only the Int fields below are narrowed.
                _tmpOwnerUid = (stmt.getLong(_cursorIndexOfOwnerUid)).toLong()
                val _tmpContentType: Int
                // toInt keeps only the low 32 bits of the stored integer, so a stored 4294967297
                // becomes 1 and a value above Int.MAX_VALUE wraps negative.
                _tmpContentType = (stmt.getLong(_cursorIndexOfContentType)).toInt()
                val _tmpRestrictCode: Int
                _tmpRestrictCode = (stmt.getLong(_cursorIndexOfRestrictCode)).toInt()
                val _tmpPhase: Int
                _tmpPhase = (stmt.getLong(_cursorIndexOfPhase)).toInt()
                val _tmpNextUrl: String?
                if ((stmt.isNull(_cursorIndexOfNextUrl))) {
                    _tmpNextUrl = null
                } else {
                    _tmpNextUrl = stmt.getText(_cursorIndexOfNextUrl)
                }
                val _tmpGeneration: Int
                _tmpGeneration = (stmt.getLong(_cursorIndexOfGeneration)).toInt()
                val _tmpNextBackfillSeq: Long
                _tmpNextBackfillSeq = (stmt.getLong(_cursorIndexOfNextBackfillSeq)).toLong()
                val _tmpHeadSeqCursor: Long
                _tmpHeadSeqCursor = (stmt.getLong(_cursorIndexOfHeadSeqCursor)).toLong()
                val _tmpHeadBlockCeiling: Long
                _tmpHeadBlockCeiling = (stmt.getLong(_cursorIndexOfHeadBlockCeiling)).toLong()
                val _tmpPagesThisRun: Int
                _tmpPagesThisRun = (stmt.getLong(_cursorIndexOfPagesThisRun)).toInt()
                val _tmpItemsThisRun: Int
                _tmpItemsThisRun = (stmt.getLong(_cursorIndexOfItemsThisRun)).toInt()
                val _tmpFirstCompletedAt: Long
                _tmpFirstCompletedAt = (stmt.getLong(_cursorIndexOfFirstCompletedAt)).toLong()
                val _tmpLastSyncedAt: Long
                _tmpLastSyncedAt = (stmt.getLong(_cursorIndexOfLastSyncedAt)).toLong()
                val _tmpLastFullSweepAt: Long
                _tmpLastFullSweepAt = (stmt.getLong(_cursorIndexOfLastFullSweepAt)).toLong()
                val _tmpLastErrorAt: Long
                _tmpLastErrorAt = (stmt.getLong(_cursorIndexOfLastErrorAt)).toLong()
                val _tmpLastError: String?
                if ((stmt.isNull(_cursorIndexOfLastError))) {
                    _tmpLastError = null
                } else {
                    _tmpLastError = stmt.getText(_cursorIndexOfLastError)
                }
                val _tmpConsecutiveFailures: Int
                _tmpConsecutiveFailures = (stmt.getLong(_cursorIndexOfConsecutiveFailures)).toInt()
                val _tmpCooldownUntil: Long
                _tmpCooldownUntil = (stmt.getLong(_cursorIndexOfCooldownUntil)).toLong()
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = (stmt.getLong(_cursorIndexOfUpdatedAt)).toLong()
                // Arguments are passed by position, so their order must match the MirrorRecord
                // constructor. Adding or reordering a column means changing both the index lookups
                // above and this call.
                _item = MirrorRecord(_tmpShelfKey,_tmpOwnerUid,_tmpContentType,_tmpRestrictCode,_tmpPhase,_tmpNextUrl,_tmpGeneration,_tmpNextBackfillSeq,_tmpHeadSeqCursor,_tmpHeadBlockCeiling,_tmpPagesThisRun,_tmpItemsThisRun,_tmpFirstCompletedAt,_tmpLastSyncedAt,_tmpLastFullSweepAt,_tmpLastErrorAt,_tmpLastError,_tmpConsecutiveFailures,_tmpCooldownUntil,_tmpUpdatedAt)
                result.add(_item)
            }
        } finally {
            stmt.close()
        }
        return result
    }

    /**
     * Backs opcode 22. Fetches the download_queue row whose id is key and returns it as a
     * DownloadTask, or null when no row has that id. LIMIT 1 together with a single step means at
     * most one row is read, even if several rows share the id.
     */
    private fun loadQueueItem(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        val sql = "SELECT * FROM download_queue WHERE id = ? LIMIT 1"
        val stmt = connection.prepare(sql)
        try {
            // Binding happens inside the try, so a failed bind still reaches the finally that
            // closes the statement.
            stmt.bindLong(1, key)
            val _cursorIndexOfId = getColumnIndex(stmt, "id")
            val _cursorIndexOfIllustId = getColumnIndex(stmt, "illustId")
            val _cursorIndexOfType = getColumnIndex(stmt, "type")
            val _cursorIndexOfSeq = getColumnIndex(stmt, "seq")
            val _cursorIndexOfSourceTag = getColumnIndex(stmt, "sourceTag")
            val _cursorIndexOfStatus = getColumnIndex(stmt, "status")
            val _cursorIndexOfErrorMsg = getColumnIndex(stmt, "errorMsg")
            val _cursorIndexOfRetryCount = getColumnIndex(stmt, "retryCount")
            val _cursorIndexOfCreatedAt = getColumnIndex(stmt, "createdAt")
            val _cursorIndexOfFinishedAt = getColumnIndex(stmt, "finishedAt")
            val _cursorIndexOfIllustGson = getColumnIndex(stmt, "illustGson")
            // _result is a val assigned exactly once on each path of the if below, which the
            // compiler enforces.
            val _result: DownloadTask?
            if (stmt.step()) {
                val _tmpId: Long
                _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                val _tmpIllustId: Long
                _tmpIllustId = (stmt.getLong(_cursorIndexOfIllustId)).toLong()
                val _tmpType: String?
                if ((stmt.isNull(_cursorIndexOfType))) {
                    _tmpType = null
                } else {
                    _tmpType = stmt.getText(_cursorIndexOfType)
                }
                val _tmpSeq: Long
                _tmpSeq = (stmt.getLong(_cursorIndexOfSeq)).toLong()
                val _tmpSourceTag: String?
                if ((stmt.isNull(_cursorIndexOfSourceTag))) {
                    _tmpSourceTag = null
                } else {
                    _tmpSourceTag = stmt.getText(_cursorIndexOfSourceTag)
                }
                val _tmpStatus: String?
                if ((stmt.isNull(_cursorIndexOfStatus))) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = stmt.getText(_cursorIndexOfStatus)
                }
                val _tmpErrorMsg: String?
                if ((stmt.isNull(_cursorIndexOfErrorMsg))) {
                    _tmpErrorMsg = null
                } else {
                    _tmpErrorMsg = stmt.getText(_cursorIndexOfErrorMsg)
                }
                val _tmpRetryCount: Int
                _tmpRetryCount = (stmt.getLong(_cursorIndexOfRetryCount)).toInt()
                val _tmpCreatedAt: Long
                _tmpCreatedAt = (stmt.getLong(_cursorIndexOfCreatedAt)).toLong()
                // finishedAt is the only Long field here kept nullable. A NULL cell stays null
                // instead of becoming a number, so a missing value remains distinct from any
                // stored time, including 0.
                val _tmpFinishedAt: Long?
                if ((stmt.isNull(_cursorIndexOfFinishedAt))) {
                    _tmpFinishedAt = null
                } else {
                    _tmpFinishedAt = stmt.getLong(_cursorIndexOfFinishedAt)
                }
                val _tmpIllustGson: String?
                if ((stmt.isNull(_cursorIndexOfIllustGson))) {
                    _tmpIllustGson = null
                } else {
                    _tmpIllustGson = stmt.getText(_cursorIndexOfIllustGson)
                }
                // The eleven values are passed by position and must follow the DownloadTask
                // constructor's parameter order.
                _result = DownloadTask(_tmpId,_tmpIllustId,_tmpType,_tmpSeq,_tmpSourceTag,_tmpStatus,_tmpErrorMsg,_tmpRetryCount,_tmpCreatedAt,_tmpFinishedAt,_tmpIllustGson)
            } else {
                _result = null
            }
            // Returning inside try still runs the finally, so the statement is closed before the
            // value reaches the caller.
            return _result
        } finally {
            stmt.close()
        }
    }

    /**
     * Adds one to retryCount of the queue row whose id is key. Like opcode 23, it returns
     * Unit rather than null.
     */
    private fun bumpRetryCount(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        // The increment is done inside SQLite in one statement, so the current value never has to
        // be read first. An id with no row changes nothing, and Unit is still returned.
        val sql = "UPDATE download_queue SET retryCount = retryCount + 1 WHERE id = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, key)
            // step() on an UPDATE runs it to completion. Its Boolean result is ignored because the
            // statement produces no rows.
            stmt.step()
        } finally {
            stmt.close()
        }
        return Unit
    }

    /**
     * Backs opcode 25. Deletes the synonym_tag_table row with id key and returns null. A missing
     * id deletes nothing and returns the same null.
     */
    private fun deleteSynonymTagById(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        val sql = "DELETE FROM synonym_tag_table WHERE id = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, key)
            stmt.step()
        } finally {
            stmt.close()
        }
        return null
    }

    /**
     * Backs opcode 26. Deletes only the synonym_target_table row with id key. This statement does
     * not touch synonym_tag_table; opcode 27 deletes rows there by targetId.
     */
    private fun deleteSynonymTargetById(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        val sql = "DELETE FROM synonym_target_table WHERE id = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, key)
            stmt.step()
        } finally {
            stmt.close()
        }
        return null
    }

    /**
     * Backs opcode 27. Deletes every synonym_tag_table row whose targetId equals key, however many
     * there are, including none, and returns null.
     */
    private fun deleteTagsForTarget(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        val sql = "DELETE FROM synonym_tag_table WHERE targetId = ?"
        val stmt = connection.prepare(sql)
        try {
            stmt.bindLong(1, key)
            stmt.step()
        } finally {
            stmt.close()
        }
        return null
    }

    /**
     * Backs opcode 28. Lists the tags whose targetId is key, oldest first by createdAt, as a
     * MutableList<SynonymTag>. Rows that share a createdAt value come back in no defined order.
     */
    private fun loadTagsForTarget(param: Any?): Any? {
        val key = key
        val connection = param as SQLiteConnection
        val sql = "SELECT * FROM synonym_tag_table WHERE targetId = ? ORDER BY createdAt ASC"
        val stmt = connection.prepare(sql)
        val result = mutableListOf<SynonymTag>()
        try {
            stmt.bindLong(1, key)
            val _cursorIndexOfId = getColumnIndex(stmt, "id")
            val _cursorIndexOfTargetId = getColumnIndex(stmt, "targetId")
            val _cursorIndexOfName = getColumnIndex(stmt, "name")
            val _cursorIndexOfRemark = getColumnIndex(stmt, "remark")
            val _cursorIndexOfCreatedAt = getColumnIndex(stmt, "createdAt")
            // Each step maps one row. The loop ends when step returns false, so an unknown target
            // yields an empty list.
            while (stmt.step()) {
                val _item: SynonymTag
                val _tmpId: Long
                _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                val _tmpTargetId: Long
                _tmpTargetId = (stmt.getLong(_cursorIndexOfTargetId)).toLong()
                val _tmpName: String?
                if ((stmt.isNull(_cursorIndexOfName))) {
                    _tmpName = null
                } else {
                    _tmpName = stmt.getText(_cursorIndexOfName)
                }
                val _tmpRemark: String?
                if ((stmt.isNull(_cursorIndexOfRemark))) {
                    _tmpRemark = null
                } else {
                    _tmpRemark = stmt.getText(_cursorIndexOfRemark)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = (stmt.getLong(_cursorIndexOfCreatedAt)).toLong()
                // The constructor takes createdAt before name and remark, a different order from
                // the column lookups above. The arguments are matched to SynonymTag's parameters
                // by position.
                _item = SynonymTag(_tmpId,_tmpTargetId,_tmpCreatedAt,_tmpName,_tmpRemark)
                result.add(_item)
            }
        } finally {
            stmt.close()
        }
        return result
    }

    /**
     * The value of the chosen when branch is the return value, except in opcodes 5 and 8, which
     * leave early with return@invoke. Opcode 0 expects a Novel and opcode 1 a Long, while every
     * other opcode expects a SQLiteConnection; a wrong argument type throws on the cast.
     */
    override fun invoke(param: Any?): Any? {
        return when (opcode) {
            // Opcodes 0 and 1 are predicates that return true when the argument differs from key.
            // With key 42, a Novel whose id is 7 gives true and one whose id is 42 gives false.
            0 -> {
                val msg = param as Novel
                msg.id != key
            }

            1 -> {
                // param must be a non-null boxed Long. A boxed Int with the same numeric value
                // fails this cast instead of comparing equal.
                val msg = param as Long
                msg != key
            }

            // Deletes the comic bookmark whose bookmarkId is key. A missing bookmark deletes
            // nothing.
            2 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "DELETE FROM comic_bookmark_table WHERE bookmarkId = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                // The branch's value is null, so the caller gets null whether or not a row was
                // removed.
                null
            }

            // Lists every comic bookmark of illust key, newest createdTime first, as a
            // MutableList<ComicBookmarkEntity>. The list is empty when the illust has none.
            3 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM comic_bookmark_table WHERE illustId = ? ORDER BY createdTime DESC"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<ComicBookmarkEntity>()
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfBookmarkId = getColumnIndex(stmt, "bookmarkId")
                    val _cursorIndexOfIllustId = getColumnIndex(stmt, "illustId")
                    val _cursorIndexOfPageIndex = getColumnIndex(stmt, "pageIndex")
                    val _cursorIndexOfTotalPages = getColumnIndex(stmt, "totalPages")
                    // The column is named preview_url, while the property set below is previewUrl.
                    val _cursorIndexOfPreviewUrl = getColumnIndex(stmt, "preview_url")
                    val _cursorIndexOfNote = getColumnIndex(stmt, "note")
                    val _cursorIndexOfCreatedTime = getColumnIndex(stmt, "createdTime")
                    while (stmt.step()) {
                        val _item: ComicBookmarkEntity
                        // Unlike the constructor-based branches, this entity is built with a
                        // no-argument constructor and then filled field by field.
                        _item = ComicBookmarkEntity()
                        // These empty-string defaults are replaced further down by the column
                        // values, which may be null. A NULL preview_url or note therefore ends up
                        // as null on the entity, not as the empty string.
                        _item.previewUrl = ""
                        _item.note = ""
                        val _tmpBookmarkId: Long
                        _tmpBookmarkId = (stmt.getLong(_cursorIndexOfBookmarkId)).toLong()
                        _item.bookmarkId = _tmpBookmarkId
                        val _tmpIllustId: Long
                        _tmpIllustId = (stmt.getLong(_cursorIndexOfIllustId)).toLong()
                        _item.illustId = _tmpIllustId
                        val _tmpPageIndex: Int
                        _tmpPageIndex = (stmt.getLong(_cursorIndexOfPageIndex)).toInt()
                        _item.pageIndex = _tmpPageIndex
                        val _tmpTotalPages: Int
                        _tmpTotalPages = (stmt.getLong(_cursorIndexOfTotalPages)).toInt()
                        _item.totalPages = _tmpTotalPages
                        val _tmpPreviewUrl: String?
                        if ((stmt.isNull(_cursorIndexOfPreviewUrl))) {
                            _tmpPreviewUrl = null
                        } else {
                            _tmpPreviewUrl = stmt.getText(_cursorIndexOfPreviewUrl)
                        }
                        _item.previewUrl = _tmpPreviewUrl
                        val _tmpNote: String?
                        if ((stmt.isNull(_cursorIndexOfNote))) {
                            _tmpNote = null
                        } else {
                            _tmpNote = stmt.getText(_cursorIndexOfNote)
                        }
                        _item.note = _tmpNote
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = (stmt.getLong(_cursorIndexOfCreatedTime)).toLong()
                        _item.createdTime = _tmpCreatedTime
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Returns the reading stats row for illust key as a ComicReadingStatsEntity, or null
            // when that illust has no row.
            4 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM comic_reading_stats_table WHERE illustId = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfIllustId = getColumnIndex(stmt, "illustId")
                    val _cursorIndexOfLastPageIndex = getColumnIndex(stmt, "lastPageIndex")
                    val _cursorIndexOfTotalPageCount = getColumnIndex(stmt, "totalPageCount")
                    val _cursorIndexOfLastReadTime = getColumnIndex(stmt, "lastReadTime")
                    val _cursorIndexOfFirstReadTime = getColumnIndex(stmt, "firstReadTime")
                    val _cursorIndexOfOpenCount = getColumnIndex(stmt, "openCount")
                    val _cursorIndexOfTotalDurationMs = getColumnIndex(stmt, "totalDurationMs")
                    val _cursorIndexOfTotalFlips = getColumnIndex(stmt, "totalFlips")
                    val _cursorIndexOfCompleted = getColumnIndex(stmt, "completed")
                    val _result: ComicReadingStatsEntity?
                    if (stmt.step()) {
                        // The entity is only created when step finds a row, so a missing illust
                        // produces no half-filled object.
                        _result = ComicReadingStatsEntity()
                        val _tmpIllustId: Long
                        _tmpIllustId = (stmt.getLong(_cursorIndexOfIllustId)).toLong()
                        _result.illustId = _tmpIllustId
                        val _tmpLastPageIndex: Int
                        _tmpLastPageIndex = (stmt.getLong(_cursorIndexOfLastPageIndex)).toInt()
                        _result.lastPageIndex = _tmpLastPageIndex
                        val _tmpTotalPageCount: Int
                        _tmpTotalPageCount = (stmt.getLong(_cursorIndexOfTotalPageCount)).toInt()
                        _result.totalPageCount = _tmpTotalPageCount
                        val _tmpLastReadTime: Long
                        _tmpLastReadTime = (stmt.getLong(_cursorIndexOfLastReadTime)).toLong()
                        _result.lastReadTime = _tmpLastReadTime
                        val _tmpFirstReadTime: Long
                        _tmpFirstReadTime = (stmt.getLong(_cursorIndexOfFirstReadTime)).toLong()
                        _result.firstReadTime = _tmpFirstReadTime
                        val _tmpOpenCount: Int
                        _tmpOpenCount = (stmt.getLong(_cursorIndexOfOpenCount)).toInt()
                        _result.openCount = _tmpOpenCount
                        val _tmpTotalDurationMs: Long
                        _tmpTotalDurationMs = (stmt.getLong(_cursorIndexOfTotalDurationMs)).toLong()
                        _result.totalDurationMs = _tmpTotalDurationMs
                        val _tmpTotalFlips: Int
                        _tmpTotalFlips = (stmt.getLong(_cursorIndexOfTotalFlips)).toInt()
                        _result.totalFlips = _tmpTotalFlips
                        // completed is read as an Int, not a Boolean. Whatever integer is stored
                        // is passed through unchanged apart from the 32-bit narrowing.
                        val _tmpCompleted: Int
                        _tmpCompleted = (stmt.getLong(_cursorIndexOfCompleted)).toInt()
                        _result.completed = _tmpCompleted
                    } else {
                        _result = null
                    }
                    // _result is the value of the try expression, and the finally closes the
                    // statement without changing it.
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Returns a Boolean telling whether any illust_download_table row's illustGson text
            // contains "id": followed by key and then a comma or closing brace.
            5 -> {
                val key = key
                val connection = param as SQLiteConnection
                // The || operators build the pattern in SQL from the bound number. With key 123
                // the patterns are %"id":123,% and %"id":123}%. The trailing comma or brace stops
                // a prefix match, so "id":1234 is not found for 123. Because there is no space
                // after the colon, only text written as "id":123 matches. An "id" key at any
                // nesting depth in the text counts.
                val sql = "SELECT COUNT(*) > 0 FROM illust_download_table WHERE illustGson LIKE '%\"id\":' || ? || ',%' OR illustGson LIKE '%\"id\":' || ? || '}%'"
                val stmt = connection.prepare(sql)
                try {
                    // The same key is bound to both placeholders. An unbound parameter would be
                    // NULL, and concatenating NULL makes that LIKE never true.
                    stmt.bindLong(1, key)
                    stmt.bindLong(2, key)
                    // COUNT(*) > 0 yields a single row holding 1 or 0. The else branch returns
                    // false if step produces no row.
                    if (stmt.step()) {
                        val _tmp: Int
                        _tmp = (stmt.getLong(0)).toInt()
                        // return@invoke leaves invoke itself with a Boolean, and the finally
                        // block below still closes the statement.
                        return@invoke (_tmp != 0)
                    } else {
                        return@invoke false
                    }
                } finally {
                    stmt.close()
                }
            }

            // Lists the saved pages of illust key, most recent downloadTime first, as
            // IllustDownloadPage objects. The page >= 0 filter leaves out negative pages, such as
            // the page = -1 rows that opcode 7 reads.
            6 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT fileName, filePath, page FROM illust_download_table WHERE illustId = ? AND page >= 0 ORDER BY downloadTime DESC"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<IllustDownloadPage>()
                try {
                    stmt.bindLong(1, key)
                    while (stmt.step()) {
                        val _item: IllustDownloadPage
                        _item = IllustDownloadPage()
                        val _tmpFileName: String?
                        if ((stmt.isNull(0))) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = stmt.getText(0)
                        }
                        _item.fileName = _tmpFileName
                        val _tmpFilePath: String?
                        if ((stmt.isNull(1))) {
                            _tmpFilePath = null
                        } else {
                            _tmpFilePath = stmt.getText(1)
                        }
                        _item.filePath = _tmpFilePath
                        val _tmpPage: Int
                        _tmpPage = (stmt.getLong(2)).toInt()
                        _item.page = _tmpPage
                        // Each entity gets only fileName, filePath and page from this query.
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Returns the fileName of each row for illust key whose page is -1, as a
            // MutableList<String?>. The list may contain nulls, and its order is unspecified
            // because the query has no ORDER BY.
            7 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT fileName FROM illust_download_table WHERE illustId = ? AND page = -1"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<String?>()
                try {
                    stmt.bindLong(1, key)
                    while (stmt.step()) {
                        val _item: String?
                        if ((stmt.isNull(0))) {
                            _item = null
                        } else {
                            _item = stmt.getText(0)
                        }
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Returns true when at least one illust_download_table row has illustId equal to key.
            // Unlike opcode 5, this compares the illustId column directly instead of searching the
            // JSON text.
            8 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT COUNT(*) > 0 FROM illust_download_table WHERE illustId = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    if (stmt.step()) {
                        val _tmp: Int
                        _tmp = (stmt.getLong(0)).toInt()
                        return@invoke (_tmp != 0)
                    } else {
                        return@invoke false
                    }
                } finally {
                    stmt.close()
                }
            }

            // Lists the annotations of novel key in text order, by charStart ascending, as a
            // MutableList<NovelAnnotationEntity>. Opcode 11 runs the same query with the same
            // mapping.
            9 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM novel_annotation_table WHERE novelId = ? ORDER BY charStart ASC"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<NovelAnnotationEntity>()
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfAnnotationId = getColumnIndex(stmt, "annotationId")
                    val _cursorIndexOfNovelId = getColumnIndex(stmt, "novelId")
                    val _cursorIndexOfCharStart = getColumnIndex(stmt, "charStart")
                    val _cursorIndexOfCharEnd = getColumnIndex(stmt, "charEnd")
                    val _cursorIndexOfExcerpt = getColumnIndex(stmt, "excerpt")
                    val _cursorIndexOfNote = getColumnIndex(stmt, "note")
                    val _cursorIndexOfColor = getColumnIndex(stmt, "color")
                    val _cursorIndexOfKind = getColumnIndex(stmt, "kind")
                    val _cursorIndexOfCreatedTime = getColumnIndex(stmt, "createdTime")
                    val _cursorIndexOfUpdatedTime = getColumnIndex(stmt, "updatedTime")
                    while (stmt.step()) {
                        val _item: NovelAnnotationEntity
                        val _tmpAnnotationId: Long
                        _tmpAnnotationId = (stmt.getLong(_cursorIndexOfAnnotationId)).toLong()
                        val _tmpNovelId: Long
                        _tmpNovelId = (stmt.getLong(_cursorIndexOfNovelId)).toLong()
                        val _tmpCharStart: Int
                        _tmpCharStart = (stmt.getLong(_cursorIndexOfCharStart)).toInt()
                        val _tmpCharEnd: Int
                        _tmpCharEnd = (stmt.getLong(_cursorIndexOfCharEnd)).toInt()
                        val _tmpExcerpt: String?
                        if ((stmt.isNull(_cursorIndexOfExcerpt))) {
                            _tmpExcerpt = null
                        } else {
                            _tmpExcerpt = stmt.getText(_cursorIndexOfExcerpt)
                        }
                        val _tmpNote: String?
                        if ((stmt.isNull(_cursorIndexOfNote))) {
                            _tmpNote = null
                        } else {
                            _tmpNote = stmt.getText(_cursorIndexOfNote)
                        }
                        val _tmpColor: Int
                        _tmpColor = (stmt.getLong(_cursorIndexOfColor)).toInt()
                        val _tmpKind: Int
                        _tmpKind = (stmt.getLong(_cursorIndexOfKind)).toInt()
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = (stmt.getLong(_cursorIndexOfCreatedTime)).toLong()
                        val _tmpUpdatedTime: Long
                        _tmpUpdatedTime = (stmt.getLong(_cursorIndexOfUpdatedTime)).toLong()
                        // The ten values are passed by position in the NovelAnnotationEntity
                        // constructor order: ids, the charStart and charEnd range, text fields,
                        // color, kind, then the two times.
                        _item = NovelAnnotationEntity(_tmpAnnotationId,_tmpNovelId,_tmpCharStart,_tmpCharEnd,_tmpExcerpt,_tmpNote,_tmpColor,_tmpKind,_tmpCreatedTime,_tmpUpdatedTime)
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Deletes the annotation whose annotationId is key, then calls
            // ViewBindings.reloadNovelAnnotations with the same connection while the delete
            // statement is still open. The branch adds no value of its own, so the result of that
            // call, as the try block's last expression, is what invoke returns.
            10 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "DELETE FROM novel_annotation_table WHERE annotationId = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    stmt.step()
                    // This call comes after step(), so the delete has already run on this
                    // connection when it is made.
                    ViewBindings.reloadNovelAnnotations(connection)
                } finally {
                    stmt.close()
                }
            }

            // Same statement, ordering and mapping as opcode 9: both return the annotations of
            // novel key sorted by charStart.
            11 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM novel_annotation_table WHERE novelId = ? ORDER BY charStart ASC"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<NovelAnnotationEntity>()
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfAnnotationId = getColumnIndex(stmt, "annotationId")
                    val _cursorIndexOfNovelId = getColumnIndex(stmt, "novelId")
                    val _cursorIndexOfCharStart = getColumnIndex(stmt, "charStart")
                    val _cursorIndexOfCharEnd = getColumnIndex(stmt, "charEnd")
                    val _cursorIndexOfExcerpt = getColumnIndex(stmt, "excerpt")
                    val _cursorIndexOfNote = getColumnIndex(stmt, "note")
                    val _cursorIndexOfColor = getColumnIndex(stmt, "color")
                    val _cursorIndexOfKind = getColumnIndex(stmt, "kind")
                    val _cursorIndexOfCreatedTime = getColumnIndex(stmt, "createdTime")
                    val _cursorIndexOfUpdatedTime = getColumnIndex(stmt, "updatedTime")
                    while (stmt.step()) {
                        val _item: NovelAnnotationEntity
                        val _tmpAnnotationId: Long
                        _tmpAnnotationId = (stmt.getLong(_cursorIndexOfAnnotationId)).toLong()
                        val _tmpNovelId: Long
                        _tmpNovelId = (stmt.getLong(_cursorIndexOfNovelId)).toLong()
                        val _tmpCharStart: Int
                        _tmpCharStart = (stmt.getLong(_cursorIndexOfCharStart)).toInt()
                        val _tmpCharEnd: Int
                        _tmpCharEnd = (stmt.getLong(_cursorIndexOfCharEnd)).toInt()
                        val _tmpExcerpt: String?
                        if ((stmt.isNull(_cursorIndexOfExcerpt))) {
                            _tmpExcerpt = null
                        } else {
                            _tmpExcerpt = stmt.getText(_cursorIndexOfExcerpt)
                        }
                        val _tmpNote: String?
                        if ((stmt.isNull(_cursorIndexOfNote))) {
                            _tmpNote = null
                        } else {
                            _tmpNote = stmt.getText(_cursorIndexOfNote)
                        }
                        val _tmpColor: Int
                        _tmpColor = (stmt.getLong(_cursorIndexOfColor)).toInt()
                        val _tmpKind: Int
                        _tmpKind = (stmt.getLong(_cursorIndexOfKind)).toInt()
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = (stmt.getLong(_cursorIndexOfCreatedTime)).toLong()
                        val _tmpUpdatedTime: Long
                        _tmpUpdatedTime = (stmt.getLong(_cursorIndexOfUpdatedTime)).toLong()
                        _item = NovelAnnotationEntity(_tmpAnnotationId,_tmpNovelId,_tmpCharStart,_tmpCharEnd,_tmpExcerpt,_tmpNote,_tmpColor,_tmpKind,_tmpCreatedTime,_tmpUpdatedTime)
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Deletes the novel bookmark whose bookmarkId is key, then makes the same
            // reloadNovelAnnotations call as opcode 10. As there, that call's result is what this
            // branch returns.
            12 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "DELETE FROM novel_bookmark_table WHERE bookmarkId = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    stmt.step()
                    ViewBindings.reloadNovelAnnotations(connection)
                } finally {
                    stmt.close()
                }
            }

            // Lists the bookmarks of novel key as a MutableList<NovelBookmarkEntity>, ordered by
            // charIndex ascending so earlier positions in the text come first.
            13 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM novel_bookmark_table WHERE novelId = ? ORDER BY charIndex ASC"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<NovelBookmarkEntity>()
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfBookmarkId = getColumnIndex(stmt, "bookmarkId")
                    val _cursorIndexOfNovelId = getColumnIndex(stmt, "novelId")
                    val _cursorIndexOfCharIndex = getColumnIndex(stmt, "charIndex")
                    val _cursorIndexOfPageIndex = getColumnIndex(stmt, "pageIndex")
                    val _cursorIndexOfPreview = getColumnIndex(stmt, "preview")
                    val _cursorIndexOfNote = getColumnIndex(stmt, "note")
                    val _cursorIndexOfCreatedTime = getColumnIndex(stmt, "createdTime")
                    while (stmt.step()) {
                        val _item: NovelBookmarkEntity
                        val _tmpBookmarkId: Long
                        _tmpBookmarkId = (stmt.getLong(_cursorIndexOfBookmarkId)).toLong()
                        val _tmpNovelId: Long
                        _tmpNovelId = (stmt.getLong(_cursorIndexOfNovelId)).toLong()
                        val _tmpCharIndex: Int
                        _tmpCharIndex = (stmt.getLong(_cursorIndexOfCharIndex)).toInt()
                        val _tmpPageIndex: Int
                        _tmpPageIndex = (stmt.getLong(_cursorIndexOfPageIndex)).toInt()
                        val _tmpPreview: String?
                        if ((stmt.isNull(_cursorIndexOfPreview))) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = stmt.getText(_cursorIndexOfPreview)
                        }
                        val _tmpNote: String?
                        if ((stmt.isNull(_cursorIndexOfNote))) {
                            _tmpNote = null
                        } else {
                            _tmpNote = stmt.getText(_cursorIndexOfNote)
                        }
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = (stmt.getLong(_cursorIndexOfCreatedTime)).toLong()
                        _item = NovelBookmarkEntity(_tmpBookmarkId,_tmpNovelId,_tmpCharIndex,_tmpPageIndex,_tmpPreview,_tmpNote,_tmpCreatedTime)
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Looks up the tag_mute_table row with id key and type 3, returning a TagMuteEntity or
            // null. A row with that id but another type also yields null.
            14 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM tag_mute_table WHERE type = 3 AND id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfTagJson = getColumnIndex(stmt, "tagJson")
                    val _cursorIndexOfSearchTime = getColumnIndex(stmt, "searchTime")
                    val _cursorIndexOfType = getColumnIndex(stmt, "type")
                    val _result: TagMuteEntity?
                    if (stmt.step()) {
                        _result = TagMuteEntity()
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        // TagMuteEntity is filled through setter calls after its no-argument
                        // constructor rather than through constructor arguments.
                        _result.setId(_tmpId)
                        val _tmpTagJson: String?
                        if ((stmt.isNull(_cursorIndexOfTagJson))) {
                            _tmpTagJson = null
                        } else {
                            _tmpTagJson = stmt.getText(_cursorIndexOfTagJson)
                        }
                        _result.setTagJson(_tmpTagJson)
                        val _tmpSearchTime: Long
                        _tmpSearchTime = (stmt.getLong(_cursorIndexOfSearchTime)).toLong()
                        _result.setSearchTime(_tmpSearchTime)
                        val _tmpType: Int
                        _tmpType = (stmt.getLong(_cursorIndexOfType)).toInt()
                        _result.setType(_tmpType)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Same query and mapping as opcode 14: type 3 with id key, giving a TagMuteEntity or
            // null.
            15 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM tag_mute_table WHERE type = 3 AND id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfTagJson = getColumnIndex(stmt, "tagJson")
                    val _cursorIndexOfSearchTime = getColumnIndex(stmt, "searchTime")
                    val _cursorIndexOfType = getColumnIndex(stmt, "type")
                    val _result: TagMuteEntity?
                    if (stmt.step()) {
                        _result = TagMuteEntity()
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        _result.setId(_tmpId)
                        val _tmpTagJson: String?
                        if ((stmt.isNull(_cursorIndexOfTagJson))) {
                            _tmpTagJson = null
                        } else {
                            _tmpTagJson = stmt.getText(_cursorIndexOfTagJson)
                        }
                        _result.setTagJson(_tmpTagJson)
                        val _tmpSearchTime: Long
                        _tmpSearchTime = (stmt.getLong(_cursorIndexOfSearchTime)).toLong()
                        _result.setSearchTime(_tmpSearchTime)
                        val _tmpType: Int
                        _tmpType = (stmt.getLong(_cursorIndexOfType)).toInt()
                        _result.setType(_tmpType)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Same as opcodes 14 and 15 except that the type filter is 4, so a type 3 row with id
            // key is not returned here.
            16 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM tag_mute_table WHERE type = 4 AND id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfTagJson = getColumnIndex(stmt, "tagJson")
                    val _cursorIndexOfSearchTime = getColumnIndex(stmt, "searchTime")
                    val _cursorIndexOfType = getColumnIndex(stmt, "type")
                    val _result: TagMuteEntity?
                    if (stmt.step()) {
                        _result = TagMuteEntity()
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        _result.setId(_tmpId)
                        val _tmpTagJson: String?
                        if ((stmt.isNull(_cursorIndexOfTagJson))) {
                            _tmpTagJson = null
                        } else {
                            _tmpTagJson = stmt.getText(_cursorIndexOfTagJson)
                        }
                        _result.setTagJson(_tmpTagJson)
                        val _tmpSearchTime: Long
                        _tmpSearchTime = (stmt.getLong(_cursorIndexOfSearchTime)).toLong()
                        _result.setSearchTime(_tmpSearchTime)
                        val _tmpType: Int
                        _tmpType = (stmt.getLong(_cursorIndexOfType)).toInt()
                        _result.setType(_tmpType)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Sets shown to 1 on every discovery_table row with illustId key, which may be several
            // rows or none, and yields null. Running it again leaves those rows as they are.
            17 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "UPDATE discovery_table SET shown = 1 WHERE illustId = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                null
            }

            // Pages backward through general_table records of recordType 3. key is an exclusive
            // upper bound on updatedTime, and at most 200 rows come back, newest first. With key
            // 1000 and stored times 1200, 999 and 990, the result is the 999 record and then the
            // 990 record.
            18 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM general_table WHERE recordType = ? AND updatedTime < ? ORDER BY updatedTime DESC LIMIT ?"
                val stmt = connection.prepare(sql)
                val result = mutableListOf<GeneralRecord>()
                try {
                    // Bind indexes follow the ? marks in order: 1 is recordType, fixed at 3; 2 is
                    // the updatedTime bound taken from key; 3 is the LIMIT, fixed at 200.
                    stmt.bindLong(1, 3)
                    // Because the comparison is strict, a record whose updatedTime equals key is
                    // left out. Passing the last row's updatedTime as the next key continues below
                    // that batch, and any other records with that exact time are left out as well.
                    stmt.bindLong(2, key)
                    stmt.bindLong(3, 200)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfJson = getColumnIndex(stmt, "json")
                    val _cursorIndexOfEntityType = getColumnIndex(stmt, "entityType")
                    val _cursorIndexOfRecordType = getColumnIndex(stmt, "recordType")
                    val _cursorIndexOfUpdatedTime = getColumnIndex(stmt, "updatedTime")
                    while (stmt.step()) {
                        val _item: GeneralRecord
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        val _tmpJson: String?
                        if ((stmt.isNull(_cursorIndexOfJson))) {
                            _tmpJson = null
                        } else {
                            _tmpJson = stmt.getText(_cursorIndexOfJson)
                        }
                        val _tmpEntityType: Int
                        _tmpEntityType = (stmt.getLong(_cursorIndexOfEntityType)).toInt()
                        val _tmpRecordType: Int
                        _tmpRecordType = (stmt.getLong(_cursorIndexOfRecordType)).toInt()
                        val _tmpUpdatedTime: Long
                        _tmpUpdatedTime = (stmt.getLong(_cursorIndexOfUpdatedTime)).toLong()
                        _item = GeneralRecord(_tmpId,_tmpJson,_tmpEntityType,_tmpRecordType,_tmpUpdatedTime)
                        result.add(_item)
                    }
                } finally {
                    stmt.close()
                }
                result
            }

            // Fetches one general_table record by id key, restricted to recordType 1. A record
            // with that id but another recordType yields null.
            19 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM general_table WHERE recordType = ? AND id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    // recordType is bound as the constant 1; only the id placeholder comes from
                    // key.
                    stmt.bindLong(1, 1)
                    stmt.bindLong(2, key)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfJson = getColumnIndex(stmt, "json")
                    val _cursorIndexOfEntityType = getColumnIndex(stmt, "entityType")
                    val _cursorIndexOfRecordType = getColumnIndex(stmt, "recordType")
                    val _cursorIndexOfUpdatedTime = getColumnIndex(stmt, "updatedTime")
                    val _result: GeneralRecord?
                    if (stmt.step()) {
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        val _tmpJson: String?
                        if ((stmt.isNull(_cursorIndexOfJson))) {
                            _tmpJson = null
                        } else {
                            _tmpJson = stmt.getText(_cursorIndexOfJson)
                        }
                        val _tmpEntityType: Int
                        _tmpEntityType = (stmt.getLong(_cursorIndexOfEntityType)).toInt()
                        val _tmpRecordType: Int
                        _tmpRecordType = (stmt.getLong(_cursorIndexOfRecordType)).toInt()
                        val _tmpUpdatedTime: Long
                        _tmpUpdatedTime = (stmt.getLong(_cursorIndexOfUpdatedTime)).toLong()
                        _result = GeneralRecord(_tmpId,_tmpJson,_tmpEntityType,_tmpRecordType,_tmpUpdatedTime)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Delegates to loadMirrorStates, which returns the MirrorRecord list for owner key.
            20 -> {
                loadMirrorStates(param)
            }

            // Counts the bookmark_mirror_table rows for owner key and returns the count as Int?.
            // This branch reads bookmark_mirror_table, while opcode 20 reads
            // bookmark_mirror_state_table.
            21 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT COUNT(*) FROM bookmark_mirror_table WHERE ownerUid = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _result: Int?
                    if (stmt.step() && !stmt.isNull(0)) {
                        val _tmp: Int
                        // The count is narrowed with toInt, so a total above Int.MAX_VALUE would
                        // wrap.
                        _tmp = (stmt.getLong(0)).toInt()
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }

            // Delegates to loadQueueItem, which returns a DownloadTask for queue id key or null.
            22 -> {
                loadQueueItem(param)
            }

            // Resets retryCount to 0 for the queue row with id key, the counterpart of opcode 24's
            // increment. Like opcode 24 it yields Unit, and an unknown id changes nothing.
            23 -> {
                val key = key
                val connection = param as SQLiteConnection
                val sql = "UPDATE download_queue SET retryCount = 0 WHERE id = ?"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            // Delegates to bumpRetryCount, which adds one to retryCount of queue row key.
            24 -> {
                bumpRetryCount(param)
            }

            // Delegates to deleteSynonymTagById and returns its null.
            25 -> {
                deleteSynonymTagById(param)
            }

            // Delegates to deleteSynonymTargetById, which removes only the target row itself.
            26 -> {
                deleteSynonymTargetById(param)
            }

            // Delegates to deleteTagsForTarget, which removes every tag whose targetId is key.
            27 -> {
                deleteTagsForTarget(param)
            }

            // Delegates to loadTagsForTarget, which returns the target's tags oldest first.
            28 -> {
                loadTagsForTarget(param)
            }

            else -> {
                // Any opcode not matched above, including negative values and anything above 28,
                // reads one synonym_target_table row by id key and returns a SynonymTarget or
                // null. A new opcode needs its own branch above this one, or it will run this
                // query.
                val key = key
                val connection = param as SQLiteConnection
                val sql = "SELECT * FROM synonym_target_table WHERE id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.bindLong(1, key)
                    val _cursorIndexOfId = getColumnIndex(stmt, "id")
                    val _cursorIndexOfName = getColumnIndex(stmt, "name")
                    val _cursorIndexOfCreatedAt = getColumnIndex(stmt, "createdAt")
                    val _cursorIndexOfLastUsedAt = getColumnIndex(stmt, "lastUsedAt")
                    val _result: SynonymTarget?
                    if (stmt.step()) {
                        val _tmpId: Long
                        _tmpId = (stmt.getLong(_cursorIndexOfId)).toLong()
                        val _tmpName: String?
                        if ((stmt.isNull(_cursorIndexOfName))) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(_cursorIndexOfName)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = (stmt.getLong(_cursorIndexOfCreatedAt)).toLong()
                        val _tmpLastUsedAt: Long
                        _tmpLastUsedAt = (stmt.getLong(_cursorIndexOfLastUsedAt)).toLong()
                        // The constructor takes createdAt and lastUsedAt before name, a different
                        // order from the column lookups above, so the positional arguments must
                        // follow SynonymTarget's parameter order.
                        _result = SynonymTarget(_tmpId,_tmpCreatedAt,_tmpLastUsedAt,_tmpName)
                    } else {
                        _result = null
                    }
                    // _result becomes the try expression's value, and the finally closes the
                    // statement before invoke returns it.
                    _result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
