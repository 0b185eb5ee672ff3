/*
 * Wraps one statement against pending queued_action rows as a function from a connection to a
 * result, so a runner that supplies the SQLiteConnection can execute it. The constructor captures
 * the key, the owner and the kind. invoke casts its argument and dispatches to one private method.
 * Each method prepares its statement, binds dedupeKey and then owner, steps, and closes the
 * statement in finally. Only rows with status 'PENDING' are touched, so running and failed rows
 * are left alone.
 */
package app.queue.db

import bindings.ViewBindings
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs one of the pending-action queries for a dedupe key and owner:
 * kind 0 reads the highest attempt, kind 1 deletes the pending rows,
 * any other kind reads the latest notBefore.
 */
class ActionQueueQuery(dedupeKey: String, kind: Int, owner: String) : (Any?) -> Any? {
  val kind: Int

  val dedupeKey: String

  val owner: String

  /**
   * An aggregate over no matching rows still returns one row holding NULL, so the result is null
   * in that case; for example, pending attempts 0 and 2 give 2.
   */
  private fun maxPendingAttempt(
    _connection: SQLiteConnection,
    dedupeKey: String,
    owner: String
  ): Int? {
    val _sql: String = "SELECT MAX(attempt) FROM queued_action WHERE dedupeKey = ? AND owner = ? AND status = 'PENDING'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, dedupeKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, owner)
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Long?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0)
        }
        // The Long is narrowed to Int to match the entity's attempt type.
        _result = _tmp?.toInt()
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the number read from ViewBindings.totalChangedRows on the same connection right after
   * the delete steps; no result row is read.
   */
  private fun deletePending(
    _connection: SQLiteConnection,
    dedupeKey: String,
    owner: String
  ): Int {
    val _sql: String = "DELETE FROM queued_action WHERE dedupeKey = ? AND owner = ? AND status = 'PENDING'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, dedupeKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, owner)
      _stmt.step()
      return ViewBindings.totalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same null rule as maxPendingAttempt applies; for example, pending rows with notBefore 1000
   * and 5000 give 5000, and no rows give null.
   */
  private fun maxPendingNotBefore(
    _connection: SQLiteConnection,
    dedupeKey: String,
    owner: String
  ): Long? {
    val _sql: String = "SELECT MAX(notBefore) FROM queued_action WHERE dedupeKey = ? AND owner = ? AND status = 'PENDING'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, dedupeKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, owner)
      val _result: Long?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The result type depends on kind: Int? for 0, Int for 1 and Long? otherwise, so callers must
   * cast to match. An argument that is not a SQLiteConnection throws ClassCastException.
   */
  public override fun invoke(connection: Any?): Any? {
    val _connection = connection as SQLiteConnection
    when (this.kind) {
      0 -> return this@ActionQueueQuery.maxPendingAttempt(_connection = _connection, dedupeKey = dedupeKey, owner = owner)
      1 -> {
        return this@ActionQueueQuery.deletePending(_connection = _connection, dedupeKey = dedupeKey, owner = owner)
      }
      else -> {
        return this@ActionQueueQuery.maxPendingNotBefore(_connection = _connection, dedupeKey = dedupeKey, owner = owner)
      }
    }
  }

  init {
    this.kind = kind
    this.dedupeKey = dedupeKey
    this.owner = owner
  }
}
