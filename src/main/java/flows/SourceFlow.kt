package flows

import app.ui2.QueueItems
import app.ui2.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each value of [source], reads the download queue of [screen] (a [State]) and emits, as
 * [QueueItems], the rows whose illust id or source tag contains [query]. Only [kind] 1 is known.
 */
class SourceFlow(
    private val source: Flow<*>,
    private val screen: Any?,
    private val query: String,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            val rows = (screen as State).downloadDao.getAll(600, 0)
            collector.emit(QueueItems.from(rows.filter {
                it.illustId.toString().contains(query) || it.sourceTag?.contains(query, ignoreCase = true) == true
            }))
        }
    }
}
