package banner2

/** Why [BannerQueue.offer] refused a banner. */
enum class OverflowReason {
    /** The queue held its maximum and every waiting banner ranked at least as high. */
    QUEUE_FULL,
}
