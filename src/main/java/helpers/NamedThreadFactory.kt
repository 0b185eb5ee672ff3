/*
 * Names each new thread pool-worker-N, with N counting up from 1, and gives it the constructor's
 * daemon flag.
 */
package helpers

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes numbered worker threads, daemon threads when asked. */
class NamedThreadFactory(private val isDaemon: Boolean) : ThreadFactory {
    /**
     * Atomic, so threads made at once still get distinct numbers.
     */
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(r, "pool-worker-" + count.incrementAndGet()).apply { isDaemon = this@NamedThreadFactory.isDaemon }
}
