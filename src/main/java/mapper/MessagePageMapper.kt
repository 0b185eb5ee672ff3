package mapper

/**
 * Told each page of at most [limit] messages that the query of [room] (older than [before]; the
 * newest when null) reads; logs whether the page came out full.
 */
class MessagePageMapper(
    private val limit: Int,
    private val room: String,
    private val before: Long?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(page: Any?) {
        val size = (page as List<*>).size
        timber.log.Timber.tag("Chat-Perf").v("room=%s before=%s page=%d/%d", room, before, size, limit)
    }
}
