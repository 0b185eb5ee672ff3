package app.selvivo

import kotlinx.coroutines.flow.FlowCollector

/**
 * A bulk job ([fetchBulkObjects] runs it): its name, the pages it fetches ([pageSource]), where each
 * page's items go ([sink]) and who hears how it ended ([reporter]).
 */
class BulkJob(
    val jobName: String,
    val pageSource: PageSource,
    val sink: Sink,
    val reporter: Reporter,
) {
    /** The pages of the job: the first one, then each by the next page's address. */
    interface PageSource {
        /** The text that names the whole operation (shown as the job starts). */
        val totalOperationLabel: String

        /** The address of the first page. */
        val endpoint: String

        suspend fun load(): PageResult?

        suspend fun loadNext(url: String): PageResult?
    }

    /** Takes one page's items; returns how many it took. */
    fun interface Sink {
        suspend fun process(events: FlowCollector<Any>, items: List<Map<String, Any?>>): Int
    }

    /** Hears whether the job finished and how many items it took. */
    fun interface Reporter {
        fun report(success: Boolean, count: Int)
    }
}
