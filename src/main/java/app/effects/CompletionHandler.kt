package app.effects

import f1.k_2
import ki.l_2
import kotlin.jvm.internal.m_2
import app.ai.upscale.i
import v.h_2
import v.j
import kotlinx.coroutines.Deferred
import vi.s_2
import xi.p_2
import java.util.concurrent.CancellationException

// Kind 0 forwards the outcome to the completer; any other kind closes the queue and fails pending update messages
class CompletionHandler(val primary: Any?, val kind: Int, val secondary: Any?) : m_2(1), l_2 {

    /**
     * The argument is the completion cause; null means normal completion.
     */
    override fun j(o: Any?): Any? {
        when (kind) {
            0 -> {
                val e = o as Throwable?
                val completer = primary as h_2
                if (e != null) {
                    // Cancellation cancels the future with interruption, another throwable fails
                    // it, and no cause completes it with the value from G(); a, b and c are
                    // cleared only when the future accepts that outcome.
                    if (e is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.v.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.v.k(e)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val result = (secondary as Deferred<*>).getCompleted()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.v.j(result)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                return Unit
            }

            else -> {
                val e = o as Throwable?
                (primary as k_2).j(e)
                val channel = (secondary as i).w as xi.j<*>
                channel.h(e, false)
                var handled: Unit?
                do {
                    // Draining stops at the first poll that yields null or a p_2.
                    var element: Any? = channel.p()
                    handled = null
                    if (element is p_2) {
                        element = null
                    }
                    if (element != null) {
                        val message = element as f1.i
                        if (message is f1.h_2) {
                            val ack = message.b
                            // A null cause is replaced by a CancellationException, so a pending
                            // update always ends in failure; messages that are not h_2 are dropped
                            // without a reply.
                            val cause = e
                                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                            ack.T(s_2(cause, false))
                        }
                        handled = Unit
                    }
                } while (handled != null)
                return Unit
            }
        }
    }
}
