package dispose

import kotlinx.coroutines.Deferred
import request.Disposable

/**
 * The disposable of a target's request. The job is replaced when a restarted request takes the
 * disposable over; dispose cancels the job that runs now.
 */
class RefHolder(@JvmField val kind: Int) : Disposable {
    @Volatile
    @JvmField
    var job: Deferred<*>? = null

    override fun dispose() {
        job?.cancel(null)
    }
}
