package app.effects

import androidx.concurrent.futures.CallbackToFutureAdapter
import ki.l_2
import kotlin.jvm.internal.Lambda
import app.ai.upscale.i
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

// Kind 0 forwards the outcome to the completer; any other kind closes the queue and fails pending update messages
class CompletionHandler(val primary: Any?, val kind: Int, val secondary: Any?) : Lambda<Any?>(1), l_2 {

    /**
     * The argument is the completion cause; null means normal completion.
     */
    override fun j(o: Any?): Any? {
        when (kind) {
            0 -> {
                val e = o as Throwable?
                @Suppress("UNCHECKED_CAST")
                val completer = primary as CallbackToFutureAdapter.Completer<Any?>
                // Cancellation cancels the future with interruption, another throwable fails it,
                // and no cause completes it with the deferred's value; the completer lets go of
                // its future only when the future accepts that outcome.
                if (e != null) {
                    if (e is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(e)
                    }
                } else {
                    completer.set((secondary as Deferred<*>).getCompleted())
                }
                return Unit
            }

            else -> {
                val e = o as Throwable?
                @Suppress("UNCHECKED_CAST")
                (primary as (Throwable?) -> Any?).invoke(e)
                val channel = (secondary as i).w
                channel.close(e)
                while (true) {
                    // Draining stops at the first poll that yields nothing.
                    val element = channel.tryReceive().getOrNull() ?: break
                    if (element is f1.h_2) {
                        // A null cause is replaced by a CancellationException, so a pending
                        // update always ends in failure; messages that are not updates are
                        // dropped without a reply.
                        val cause = e
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        (element.b as CompletableDeferred<*>).completeExceptionally(cause)
                    }
                }
                return Unit
            }
        }
    }
}
