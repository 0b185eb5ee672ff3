package gateway

/**
 * How the chat gateway's connection is reopened when it is lost: after 1 s, doubling up to 30 s,
 * until [maxAttempts] reopenings in a row have failed.
 */
class RetryPolicy(val maxAttempts: Int) {

    /** The wait before reopening attempt [attempt] (from 1). */
    fun delayMs(attempt: Int): Long = (1_000L shl minOf(attempt - 1, 5)).coerceAtMost(30_000L)
}
