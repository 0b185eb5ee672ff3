/*
 * Runs arbitrary SQL through a blocking, read-only, non-transactional connection and turns each
 * result row into a map from column name to value. Values keep their SQLite storage class: Long,
 * Double, ByteArray, text or null.
 */
package ceui.lisa.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLITE_DATA_BLOB
import androidx.sqlite.SQLITE_DATA_FLOAT
import androidx.sqlite.SQLITE_DATA_INTEGER
import androidx.sqlite.SQLITE_DATA_NULL

/** Runs a given query on [db] and reads its rows. */
class Database(private val db: RoomDatabase) {
    /** The rows of [sql], each as its columns by name. */
    fun queryList(sql: String): List<Map<String, Any?>> = performBlocking(db, true, false) { connection ->
        connection.prepare(sql).use { statement ->
            val rows = ArrayList<Map<String, Any?>>()
            while (statement.step()) {
                // LinkedHashMap keeps columns in select order. If two columns share a name, only
                // the last value remains.
                val row = LinkedHashMap<String, Any?>()
                for (i in 0 until statement.getColumnCount()) {
                    // The type is read per row, so one column can yield a Long in one row and text
                    // in another.
                    row[statement.getColumnName(i)] = when (statement.getColumnType(i)) {
                        SQLITE_DATA_NULL -> null
                        SQLITE_DATA_INTEGER -> statement.getLong(i)
                        SQLITE_DATA_FLOAT -> statement.getDouble(i)
                        SQLITE_DATA_BLOB -> statement.getBlob(i)
                        else -> statement.getText(i)
                    }
                }
                rows.add(row)
            }
            rows
        }
    }
}
