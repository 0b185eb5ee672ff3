// Stand-in for concurrent-futures-ktx's completion handler of Deferred.asListenableFuture, merged by
// kind in the shipped build: kind 0 passes the Deferred's outcome to the completer.
package concurrent

import futures.Completer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

class DeferredCompletion<T>(
    private val completer: Completer<T>,
    private val kind: Int,
    private val deferred: Deferred<T>,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> when (cause) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
            else -> throw IllegalStateException("DeferredCompletion: no body for kind $kind")
        }
    }
}
