/*
 * Holds the prefixed WorkManager log tag used when tracking storage-not-low state.
 */
package app.pool

import androidx.work.Logger

abstract class StorageNotLowLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
    }
}
