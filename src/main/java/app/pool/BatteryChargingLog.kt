/*
 * Holds the prefixed WorkManager log tag used when tracking battery charging.
 */
package app.pool

import androidx.work.Logger

abstract class BatteryChargingLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
    }
}
