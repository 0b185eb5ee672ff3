/*
 * Holds the prefixed WorkManager log tag used when tracking broadcast-receiver constraints.
 */
package app.pool

import androidx.work.Logger

abstract class BroadcastReceiverLog {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
    }
}
