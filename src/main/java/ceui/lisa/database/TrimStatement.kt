package ceui.lisa.database

import androidx.sqlite.SQLiteConnection
import bindings.ViewBindings

/**
 * A statement on the action queue, picked by [kind]. Kind 3: deletes the [count] oldest actions of
 * [owner] (by createdAt, then id) and gives the number of rows deleted.
 */
class TrimStatement(private val owner: String, private val count: Int, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        val conn = connection as SQLiteConnection
        return when (kind) {
            3 -> {
                val stmt = conn.prepare(
                    "DELETE FROM queued_action WHERE id IN (SELECT id FROM queued_action WHERE owner = ? ORDER BY createdAt ASC, id ASC LIMIT ?)"
                )
                try {
                    stmt.bindText(1, owner)
                    stmt.bindLong(2, count.toLong())
                    stmt.step()
                    ViewBindings.totalChangedRows(conn)
                } finally {
                    stmt.close()
                }
            }
            else -> throw IllegalStateException("TrimStatement: no statement for kind $kind")
        }
    }
}
