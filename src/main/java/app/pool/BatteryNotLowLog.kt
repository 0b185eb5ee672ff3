/*
 * Holds the prefixed WorkManager log tag used when tracking battery-not-low state.
 */
package app.pool

import androidx.work.Logger

abstract class BatteryNotLowLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
    }
}
