package app.queue.db

import app.util.AppUtils

/** Suspend block that hands the DAO, key and value on to [AppUtils.runWithDao]. */
internal class QueuedActionSuspendCall(
  dao: WorkSpecDao,
  key: String,
  value: Int
) : suspend () -> Any? {
  val dao: WorkSpecDao

  val key: String

  val value: Int

  /**
   * Every call forwards the dao, key and value captured at construction.
   */
  public override suspend fun invoke(): Any? = AppUtils.runWithDao(this@QueuedActionSuspendCall.dao, this@QueuedActionSuspendCall.key, this@QueuedActionSuspendCall.value)

  init {
    this.dao = dao
    this.key = key
    this.value = value
  }
}
