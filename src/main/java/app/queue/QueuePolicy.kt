/*
 * Timing and retry limits for the queue, with defaults. Only minGapMs and maxStoredActions are
 * checked, and a bad value throws IllegalArgumentException when the policy is built.
 */
package app.queue

data class QueuePolicy(
    val minGapMs: Long = 2_000L,
    val maxAttempts: Int = 5,
    val initialCooldownMs: Long = 30_000L,
    val maxCooldownMs: Long = 300_000L,
    val maxRetryAfterMs: Long = 1_800_000L,
    val jitterRatio: Double = 0.2,
    val idlePollMs: Long = 60_000L,
    val maxStoredActions: Int? = null,
) {
    init {
        require(minGapMs >= 0) { "minGapMs must be >= 0" }
        require(maxStoredActions == null || maxStoredActions >= 1) { "maxStoredActions must be null or >= 1" }
    }
}
