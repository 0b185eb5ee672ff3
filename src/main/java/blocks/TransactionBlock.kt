package blocks

import androidx.sqlite.SQLiteConnection
import common.ChatDao

/**
 * A block that a DAO runs on a database connection inside Room's transaction. The one kind in use,
 * 12, inserts (or replaces) every message of the list [argument] through [target], a ChatDao.
 */
class TransactionBlock(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        (target as ChatDao).insertTarget.insert(connection, argument as Iterable<*>)
        return Unit
    }
}
