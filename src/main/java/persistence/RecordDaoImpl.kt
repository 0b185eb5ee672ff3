/*
 * Two Room insert adapters for record_entry and record_item rows. Each pairs an INSERT OR REPLACE
 * statement with a bind step that fills its placeholders from one entity, in the order the
 * statement lists its columns. A new row that clashes with an existing row on a unique key
 * replaces that row.
 */
package persistence

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

/** Writes records: the insert statements of record_entry and record_item. */
class RecordDaoImpl(val database: RoomDatabase) {

    @JvmField
    val insertAdapterOfEntry: EntityInsertAdapter<RecordEntry> = object : EntityInsertAdapter<RecordEntry>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `record_entry` (`key`,`value`,`time`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecordEntry) {
            statement.bindText(1, entity.key)
            val value = entity.value
            // A null value is bound as SQL NULL, so the value column holds null and not text.
            if (value == null) statement.bindNull(2) else statement.bindText(2, value)
            statement.bindLong(3, entity.time)
        }
    }

    @JvmField
    val insertAdapterOfItem: EntityInsertAdapter<RecordItem> = object : EntityInsertAdapter<RecordItem>() {
        // nullif turns an id of 0 into NULL, so the database assigns the row id.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `record_item` (`id`,`workId`,`type`,`time`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecordItem) {
            // A RecordItem built with its default id of 0 therefore gets a new row id. Any other
            // id is written as given.
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.workId)
            // The Int type is widened with toLong, because statements bind only longs.
            statement.bindLong(3, entity.type.toLong())
            statement.bindLong(4, entity.time)
        }
    }
}
