package app.settings

/**
 * Small objects merged into one class; [kind] tells which one. Kind 16 is the lock that the
 * action queue's database builders hold (ActionQueueDatabase.pool), so that two threads opening
 * the same file build one database.
 */
class ConnectionPool(@JvmField val kind: Int)
