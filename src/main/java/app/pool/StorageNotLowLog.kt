package app.pool

import app.work.logging.WorkLogger

abstract class StorageNotLowLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("StorageNotLowTracker")
    }
}
