package app.network.base

/** How page loads are paced: [interval] ms at least between two loads, [retry] retries of a
 * failed load, and whether a failure that is left pauses loading ([pauseOnError]) or shows. */
data class ThrottleSpec(
    val interval: Long,
    val retry: Int,
    val pauseOnError: Boolean,
)

/** Settings shared by every [FeedViewModel]. */
object FeedGlobal {
    @Volatile
    @JvmStatic
    var throttle: ThrottleSpec = ThrottleSpec(interval = 500L, retry = 1, pauseOnError = false)
}
