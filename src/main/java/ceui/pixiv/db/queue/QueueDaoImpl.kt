package ceui.pixiv.db.queue

import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.illust.DbQueryTask
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.DatabaseQueryFunction

/** The rows of `download_queue`, read and written through the main database. */
class QueueDaoImpl(private val db: AppDatabase) {

    /** Every row in queue order (LIMIT -1: no limit). */
    fun all(): List<DownloadTask> = db.downloadDao().getAll(-1, 0)

    /** The first PENDING row in queue order, or null when none is left. */
    fun nextPending(): DownloadTask? = db.downloadDao().nextPending()

    fun get(id: Long): DownloadTask? =
        performBlocking(db, true, false, DbQueryTask(id, 22)) as DownloadTask?

    fun countByStatus(status: String): Int =
        (performBlocking(db, true, false, DatabaseQueryFunction(9, status)) as Int?) ?: 0

    /** Sets a row's status (and its error and finish time); returns how many rows changed. */
    fun updateStatus(id: Long, status: String, errorMsg: String? = null, completedAt: Long? = null): Int =
        performBlocking(db, false, true) { connection ->
            connection.prepare(
                "UPDATE download_queue SET status = ?, errorMsg = ?, finishedAt = ? WHERE id = ?"
            ).use { stmt ->
                stmt.bindText(1, status)
                if (errorMsg == null) stmt.bindNull(2) else stmt.bindText(2, errorMsg)
                if (completedAt == null) stmt.bindNull(3) else stmt.bindLong(3, completedAt)
                stmt.bindLong(4, id)
                stmt.step()
            }
            getTotalChangedRows(connection)
        }

    fun incrementRetry(id: Long) {
        performBlocking(db, false, true, DbQueryTask(id, 24))
    }

    /** Puts a row back into the queue with its tries cleared. */
    fun retry(id: Long) {
        performBlocking(db, false, true, DbQueryTask(id, 23))
        updateStatus(id, "PENDING")
    }

    /** Drops a row. */
    fun delete(id: Long) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM download_queue WHERE id = ?").use { it.bindLong(1, id); it.step() }
        }
    }

    /** Puts rows that were DOWNLOADING when the process stopped back to PENDING. */
    fun resetInterrupted(): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("UPDATE download_queue SET status = 'PENDING' WHERE status = 'DOWNLOADING'")
            .use { it.step() }
        getTotalChangedRows(connection)
    }

    /** Adds the rows to download_queue in one transaction; their ids come from the table. */
    fun insertAll(rows: List<DownloadTask>) {
        performBlocking(db, false, true) { connection ->
            connection.prepare(
                "INSERT INTO download_queue (illustId, type, seq, sourceTag, status, errorMsg, " +
                    "retryCount, createdAt, finishedAt, illustGson) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            ).use { stmt ->
                for (row in rows) {
                    stmt.reset()
                    stmt.clearBindings()
                    stmt.bindLong(1, row.illustId)
                    stmt.bindText(2, row.type ?: "illust")
                    stmt.bindLong(3, row.seq)
                    stmt.bindText(4, row.sourceTag ?: "")
                    stmt.bindText(5, row.status ?: "PENDING")
                    if (row.errorMsg == null) stmt.bindNull(6) else stmt.bindText(6, row.errorMsg)
                    stmt.bindLong(7, row.retryCount.toLong())
                    stmt.bindLong(8, row.createdAt)
                    val finishedAt = row.finishedAt
                    if (finishedAt == null) stmt.bindNull(9) else stmt.bindLong(9, finishedAt)
                    if (row.illustGson == null) stmt.bindNull(10) else stmt.bindText(10, row.illustGson)
                    stmt.step()
                }
            }
        }
    }
}
