package app.pool

import app.work.logging.WorkLogger

abstract class BroadcastReceiverLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
    }
}
