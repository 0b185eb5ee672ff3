/*
 * Lets one block run at a time behind a one-permit semaphore. It logs how long each caller waited
 * for the permit under its note. The block receives a Lease tied to the gate that decides when the
 * permit is given back.
 */
package app.borrow

import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import kotlinx.coroutines.sync.Semaphore

object TimedRequestRunner {
    private val gate = Semaphore(1)
    suspend fun <T> measure(note: String, block: suspend (Lease) -> T?): T? {
        val start = System.nanoTime()

        gate.acquire()
        AnalyticsHolder.shared.tag("sadadsdasdw2")
        // The start time is taken before acquire and this duration is taken before the block runs,
        // so it measures only the wait for the permit.
        val durationMs = (System.nanoTime() - start) / 1_000_000L
        MultiTypeHolder.logVerbose(note, durationMs)
        val lease = Lease(note, gate)
        // Exceptions from the block still pass through the finally below before reaching the
        // caller.
        try {
            return block(lease)
        } finally {
            // Release the permit only once, and only when no holder still uses the lease
            val shouldClose = synchronized(lease.lock) {
                lease.closed = true
                // Because && short-circuits, the also runs only when count is 0. It reads released
                // before setting it, so only the first such check yields true. A nonzero count
                // marks the lease closed but releases nothing here.
                lease.count == 0 && !lease.released.also { lease.released = true }
            }
            if (shouldClose) {
                lease.limiter.release()
                AnalyticsHolder.shared.tag("sadadsdasdw2")
                MultiTypeHolder.logVerbose(lease.key)
            }
        }
    }
}
