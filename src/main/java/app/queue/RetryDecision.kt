/*
 * Failure information asking for a retry; by default it is queue-scoped, counts as an attempt and
 * gives no explicit delay.
 */
package app.queue

data class RetryDecision(
    val retryAfterMs: Long? = null,
    val cause: Throwable?,
    val scope: RetryType = RetryType.QUEUE,
    val countsAsAttempt: Boolean = true
) : FailureInfo {
    override fun toString(): String =
        "Retry(retryAfterMs=$retryAfterMs, cause=$cause, scope=$scope, countsAsAttempt=$countsAsAttempt)"
}
