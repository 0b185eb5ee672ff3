/*
 * Holds the prefixed WorkManager log tag used when tracking general constraints.
 */
package app.pool

import androidx.work.Logger

abstract class ConstraintTrackerLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
    }
}
