// Plain stand-in for WorkManager's alarm id generator (its holder of the work database), internal to the served library.
package app.alarm

/** The id generator over the work [database]. */
class AlarmHolder(val database: Any?)
