package results

import kotlinx.coroutines.Deferred
import request.Disposable

/** The disposable of a request that no target keeps: dispose cancels its [job]. */
class DoneDisposable(@JvmField val kind: Int, @JvmField val job: Deferred<*>) : Disposable {
    override fun dispose() {
        job.cancel(null)
    }
}
