package app.pool

import app.work.logging.WorkLogger

abstract class BatteryNotLowLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
    }
}
