package storage

import androidx.sqlite.SQLiteConnection
import app.queue.db.WorkSpecDao

/**
 * A write through [dao], picked by [kind]. Kind 25: inserts the action [value] into the queue and
 * gives its row id.
 */
class ActionInsertStatement(private val dao: WorkSpecDao, private val kind: Int, private val value: Any?) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? = when (kind) {
        25 -> dao.insertQueue.insertAndReturnId(connection as SQLiteConnection, value)
        else -> throw IllegalStateException("ActionInsertStatement: no statement for kind $kind")
    }
}
