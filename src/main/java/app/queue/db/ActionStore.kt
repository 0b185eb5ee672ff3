package app.queue.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import ceui.pixiv.actionqueue.internal.db.ActionQueueDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The action queue's storage: the `queued_action` rows and the queue-wide cooldown kept in
 * `queue_meta`, in the Room database [ActionQueueDatabase] named [dbName].
 */
class ActionStore(context: Context, dbName: String) {

    private val database: ActionQueueDatabase =
        Room.databaseBuilder(context, ActionQueueDatabase::class.java, dbName).build()

    private val db: SupportSQLiteDatabase
        get() = database.openHelper.writableDatabase

    private suspend fun <T> io(block: SupportSQLiteDatabase.() -> T): T =
        withContext(Dispatchers.IO) { db.block() }

    /**
     * Stores a new pending row; with [coalesce] the pending rows of the same dedupe key and owner
     * are dropped first, so that only the newest one is left. Answers the new row's id.
     */
    suspend fun insert(
        type: String,
        dedupeKey: String,
        payload: String,
        gapMs: Long,
        owner: String,
        notBefore: Long,
        now: Long,
        coalesce: Boolean,
    ): Long = io {
        beginTransaction()
        try {
            if (coalesce) {
                delete("queued_action", "dedupeKey = ? AND owner = ? AND status = 'PENDING'", arrayOf<Any>(dedupeKey, owner))
            }
            val values = ContentValues().apply {
                put("type", type)
                put("dedupeKey", dedupeKey)
                put("payload", payload)
                put("gapMs", gapMs)
                put("status", WorkState.PENDING.name)
                put("attempt", 0)
                put("notBefore", notBefore)
                put("createdAt", now)
                putNull("lastError")
                put("owner", owner)
            }
            val id = insert("queued_action", SQLiteDatabase.CONFLICT_ABORT, values)
            setTransactionSuccessful()
            id
        } finally {
            endTransaction()
        }
    }

    /** The first pending row of [owner] that is due at [now], oldest deadline first. */
    suspend fun fetchRecord(now: Long, owner: String): ActionEntity? = io {
        query(
            "SELECT * FROM queued_action WHERE status = 'PENDING' AND owner = ? AND notBefore <= ? ORDER BY notBefore, id LIMIT 1",
            arrayOf<Any>(owner, now)
        ).use { c ->
            if (!c.moveToFirst()) return@use null
            ActionEntity(
                id = c.getLong(c.getColumnIndexOrThrow("id")),
                type = c.getString(c.getColumnIndexOrThrow("type")),
                dedupeKey = c.getString(c.getColumnIndexOrThrow("dedupeKey")),
                payload = c.getString(c.getColumnIndexOrThrow("payload")),
                gapMs = c.getLong(c.getColumnIndexOrThrow("gapMs")),
                status = WorkSpecDao.toWorkState(c.getString(c.getColumnIndexOrThrow("status"))),
                attempt = c.getInt(c.getColumnIndexOrThrow("attempt")),
                notBefore = c.getLong(c.getColumnIndexOrThrow("notBefore")),
                createdAt = c.getLong(c.getColumnIndexOrThrow("createdAt")),
                lastError = c.getColumnIndexOrThrow("lastError").let { if (c.isNull(it)) null else c.getString(it) },
                owner = c.getString(c.getColumnIndexOrThrow("owner")),
            )
        }
    }

    /** The earliest deadline among the pending rows of [owner], or null when none is pending. */
    suspend fun nextNotBefore(owner: String): Long? = io {
        query("SELECT MIN(notBefore) FROM queued_action WHERE status = 'PENDING' AND owner = ?", arrayOf<Any>(owner)).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
        }
    }

    /** Whether another pending row of the same dedupe key and owner waits besides [id]. */
    suspend fun queryCountPositive(dedupeKey: String, owner: String, id: Long): Boolean = io {
        query(
            "SELECT 1 FROM queued_action WHERE dedupeKey = ? AND owner = ? AND status = 'PENDING' AND id != ? LIMIT 1",
            arrayOf<Any>(dedupeKey, owner, id)
        ).use { it.moveToFirst() }
    }

    suspend fun markRunning(id: Long) = setStatus(id, WorkState.RUNNING, null)

    suspend fun markFailed(id: Long, error: String?) = setStatus(id, WorkState.FAILED, error)

    private suspend fun setStatus(id: Long, status: WorkState, error: String?) = io {
        val values = ContentValues().apply {
            put("status", status.name)
            if (error != null) put("lastError", error)
        }
        update("queued_action", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", arrayOf<Any>(id))
    }

    /** Puts the row back to pending with its new attempt count, not before [notBefore]. */
    suspend fun reschedule(id: Long, attempt: Int, notBefore: Long, error: String?) = io {
        val values = ContentValues().apply {
            put("status", WorkState.PENDING.name)
            put("attempt", attempt)
            put("notBefore", notBefore)
            if (error != null) put("lastError", error) else putNull("lastError")
        }
        update("queued_action", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", arrayOf<Any>(id))
    }

    /** Rows left running by a run that was stopped go back to pending. */
    suspend fun resetRunning(): Int = io {
        val values = ContentValues().apply { put("status", WorkState.PENDING.name) }
        update("queued_action", SQLiteDatabase.CONFLICT_NONE, values, "status = 'RUNNING'", null)
    }

    suspend fun delete(id: Long): Int = io {
        delete("queued_action", "id = ?", arrayOf<Any>(id))
    }

    suspend fun count(): Int = io {
        query("SELECT COUNT(*) FROM queued_action").use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
    }

    /**
     * Keeps at most [max] rows: the failed rows go first, then the oldest ones. Answers how many
     * rows were dropped.
     */
    suspend fun prune(max: Int): Int = io {
        val total = query("SELECT COUNT(*) FROM queued_action").use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
        val excess = total - max
        if (excess <= 0) return@io 0
        delete(
            "queued_action",
            "id IN (SELECT id FROM queued_action ORDER BY CASE status WHEN 'FAILED' THEN 0 ELSE 1 END, createdAt, id LIMIT ?)",
            arrayOf<Any>(excess)
        )
    }

    /** The end of the queue-wide cooldown in epoch milliseconds, 0 when none was set. */
    suspend fun fetchLongResult(): Long = io {
        query("SELECT value FROM queue_meta WHERE `key` = 'cooldown_until_ms'").use { c ->
            if (c.moveToFirst()) c.getLong(0) else 0L
        }
    }

    suspend fun setCooldownUntil(untilMs: Long) = io {
        val entity = CooldownEntity(untilMs)
        val values = ContentValues().apply {
            put("key", "cooldown_until_ms")
            put("value", entity.cooldownUntilMs)
        }
        insert("queue_meta", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
