package app.pool

import app.work.logging.WorkLogger

abstract class ConstraintTrackerLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("ConstraintTracker")
    }
}
