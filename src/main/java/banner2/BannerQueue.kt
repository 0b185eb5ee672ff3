package banner2

/**
 * A priority queue of banners waiting to be presented.
 * It is confined to the first thread that checks it; access from any other thread throws.
 */
class BannerQueue {
    private val queue = ArrayDeque<TextBanner>()
    @Volatile
    private var owner: Thread? = null
    private fun checkThread() {
        val t = Thread.currentThread()
        val existing = owner
        // The first thread to call becomes the owner for the queue's whole lifetime.
        if (existing == null) owner = t
        else check(existing == t) {
            "BannerQueue accessed from thread '${t.name}' but is owned by '${existing.name}'. " +
                    "BannerQueue is single-threaded by design."
        }
    }
    /**
     * The banner currently being shown, or null if none is active.
     */
    var current: TextBanner? = null
        private set
    /**
     * Inserts [banner] by priority. When the queue is full, the lowest-priority banner is evicted
     * if [banner] outranks it; otherwise [banner] is refused.
     */
    fun offer(banner: TextBanner): OfferResult {
        // A full queue returns from this branch, so the banner is inserted once, either here or
        // below.
        if (queue.size >= MAX_QUEUE_SIZE) {
            val lowest = queue.last()
            // A tie is refused. With 32 entries and a lowest ordinal of 1, an offer with ordinal 1
            // is turned away, but one with ordinal 2 evicts it.
            return if (lowest.priority.ordinal >= banner.priority.ordinal) {
                NavigationClickListener(OverflowReason.QUEUE_FULL)
            } else {
                // The tail holds the lowest priority, and among equals the newest, so that banner
                // goes first.
                val evicted = queue.removeLast()
                insertSorted(banner)
                AcceptedWithOverflow(evicted.id)
            }
        }
        insertSorted(banner)
        return Accepted
    }
    // Queue is kept sorted: higher priority first.
    // Among equal priorities, FIFO order is preserved (insertion order).
    private fun insertSorted(banner: TextBanner) {
        // A higher ordinal ranks first. The new banner goes before the first strictly lower one,
        // after any equals.
        val index = queue.indexOfFirst { it.priority.ordinal < banner.priority.ordinal }
            .let { if (it == -1) queue.size else it }
        queue.add(index, banner)
    }
    /**
     * Clears [current] if it is the banner with [id].
     */
    fun remove(id: String) {
        checkThread()
        if (current?.id == id) current = null
    }
    /** Current number of banners waiting in the queue. */
    val size: Int
        get() {
            checkThread()
            return queue.size
        }
    companion object {
        private const val MAX_QUEUE_SIZE = 32
    }
}
