package banner2

/** How an offered banner meets the banners already queued or shown. */
enum class SnapshotCard {
    /** Wait in the queue by priority. */
    ENQUEUE,
    /** Replace a queued banner with the same dedup key. */
    REPLACE,
    /** Replace the banner being shown. */
    REPLACE_CURRENT,
}
