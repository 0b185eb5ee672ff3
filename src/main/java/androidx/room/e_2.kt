package androidx.room

import bindings.ViewBindings
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public abstract class e_2 {

  /** Binds and runs the statement once for every non-null item. */
  public fun c(connection: SQLiteConnection, iterable: Iterable<*>?) {
    // A null iterable does nothing, and no statement is prepared.
    if (iterable == null) {
      return
    }
    connection.prepare(b()).use { statement ->
      for (item in iterable) {
        if (item != null) {
          a(statement, item)
          statement.step()
          // Resets the one prepared statement so it can be bound and stepped again for the next
          // item.
          statement.reset()
        }
      }
    }
  }

  public fun d(connection: SQLiteConnection, item: Any?) {
    if (item == null) {
      return
    }
    connection.prepare(b()).use { statement ->
      a(statement, item)
      statement.step()
    }
  }

  /** Returns the id of the inserted row, or -1 when there is nothing to insert. */
  public fun e(connection: SQLiteConnection, item: Any?): Long {
    if (item == null) {
      return -1L
    }
    connection.prepare(b()).use { statement ->
      a(statement, item)
      statement.step()
    }
    // Read on the same connection after the statement is closed, so another insert on this
    // connection in between would change the result.
    return ViewBindings.lastInsertRowId(connection)
  }

  public abstract fun a(statement: SQLiteStatement, item: Any)

  public abstract fun b(): String
}
