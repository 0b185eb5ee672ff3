package ceui.pixiv.db.synonym

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** The synonym tables of the main database, as the synonym import reads and writes them. */
class SynonymDatabase(private val db: RoomDatabase) {

    /** The target tag named [name], or null. */
    fun findSource(name: String): SynonymEntity? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT id, name FROM synonym_target_table WHERE name = ? LIMIT 1").use {
            it.bindText(1, name)
            if (it.step()) SynonymEntity(it.getText(1), it.getLong(0)) else null
        }
    }

    /** Adds the target tag [source] unless its name exists; the new row id, or -1 when nothing was added. */
    fun insertSource(source: SynonymEntity): Long = performBlocking(db, false, true) { connection ->
        val now = System.currentTimeMillis()
        connection.prepare("INSERT OR IGNORE INTO synonym_target_table (name, createdAt, lastUsedAt) VALUES (?, ?, ?)").use {
            it.bindText(1, source.name)
            it.bindLong(2, now)
            it.bindLong(3, now)
            it.step()
        }
        val changed = connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0) else 0L }
        if (changed == 0L) -1L else connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }
    }

    /** The tags of target [sourceId]. */
    fun getTargets(sourceId: Long): List<SynonymTargetEntity> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT targetId, name, remark FROM synonym_tag_table WHERE targetId = ?").use {
            it.bindLong(1, sourceId)
            val rows = ArrayList<SynonymTargetEntity>()
            while (it.step()) rows.add(SynonymTargetEntity(it.getLong(0), it.getText(1), if (it.isNull(2)) null else it.getText(2)))
            rows
        }
    }

    /** Adds the tag [target] to its target. */
    fun insertTarget(target: SynonymTargetEntity) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("INSERT INTO synonym_tag_table (targetId, name, remark, createdAt) VALUES (?, ?, ?, ?)").use {
                it.bindLong(1, target.sourceId)
                it.bindText(2, target.text)
                if (target.note == null) it.bindNull(3) else it.bindText(3, target.note)
                it.bindLong(4, System.currentTimeMillis())
                it.step()
            }
        }
    }
}
