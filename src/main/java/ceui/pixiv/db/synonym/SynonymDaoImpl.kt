package ceui.pixiv.db.synonym

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Reads and writes synonym targets (synonym_target_table) and their tags (synonym_tag_table). */
class SynonymDaoImpl(private val db: RoomDatabase) {

    /** The target named [name], or null. */
    fun findTargetByName(name: String): SynonymTarget? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT id, createdAt, lastUsedAt, name FROM synonym_target_table WHERE name = ? LIMIT 1").use {
            it.bindText(1, name)
            if (it.step()) SynonymTarget(it.getLong(0), it.getLong(1), it.getLong(2), it.getText(3)) else null
        }
    }

    /** Inserts [target] unless its name exists; the new row id, or -1 when nothing was inserted. */
    fun insertTarget(target: SynonymTarget): Long = performBlocking(db, false, true) { connection ->
        connection.prepare("INSERT OR IGNORE INTO synonym_target_table (name, createdAt, lastUsedAt) VALUES (?, ?, ?)").use {
            it.bindText(1, target.name ?: "")
            it.bindLong(2, target.createdAt)
            it.bindLong(3, target.lastUsedAt)
            it.step()
        }
        val changed = connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0) else 0L }
        if (changed == 0L) -1L else connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
    }

    /** Links the tag [name] to target [targetId] (moving it there when it belongs to another target). */
    fun addToTarget(targetId: Long, name: String) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM synonym_tag_table WHERE name = ?").use {
                it.bindText(1, name)
                it.step()
            }
            connection.prepare("INSERT INTO synonym_tag_table (targetId, name, remark, createdAt) VALUES (?, ?, NULL, ?)").use {
                it.bindLong(1, targetId)
                it.bindText(2, name)
                it.bindLong(3, System.currentTimeMillis())
                it.step()
            }
        }
    }

    /** Moves every tag of [source] to [target], adds source's own name as a tag of target and removes source. */
    fun mergeInto(source: SynonymTarget, target: SynonymTarget) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("UPDATE synonym_tag_table SET targetId = ? WHERE targetId = ?").use {
                it.bindLong(1, target.id)
                it.bindLong(2, source.id)
                it.step()
            }
            connection.prepare("INSERT INTO synonym_tag_table (targetId, name, remark, createdAt) VALUES (?, ?, NULL, ?)").use {
                it.bindLong(1, target.id)
                it.bindText(2, source.name ?: "")
                it.bindLong(3, System.currentTimeMillis())
                it.step()
            }
            connection.prepare("DELETE FROM synonym_target_table WHERE id = ?").use {
                it.bindLong(1, source.id)
                it.step()
            }
        }
    }
}
