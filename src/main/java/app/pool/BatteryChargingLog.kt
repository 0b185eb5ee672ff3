package app.pool

import app.work.logging.WorkLogger

abstract class BatteryChargingLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
    }
}
