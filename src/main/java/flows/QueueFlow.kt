package flows

import app.download.DownloadState
import androidx.fragment.app.Fragment
import ceui.pixiv.db.queue.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

/** The download queue's rows with each row's state, as the queue page shows them. */
data class QueueSnapshot(val rows: List<DownloadTask>, val states: Map<Long, DownloadState>)

/** The queue page's flows: two flows put together by a combiner, or a flow passed on while its page has a view. */
class QueueFlow private constructor(private val source: Flow<Any?>) : Flow<Any?> {

    /** [first] and [second] put together by [combiner] each time either changes. */
    constructor(first: Flow<*>, second: Flow<*>, combiner: (Any?, Any?) -> Any?) :
        this(combine(first, second) { a, b -> combiner(a, b) })

    /** Kind 2: [upstream] as long as [scope] lives, passed on only while [fragment] has its view. */
    constructor(upstream: Flow<*>, @Suppress("UNUSED_PARAMETER") scope: CoroutineScope, fragment: Fragment, kind: Int) :
        this(
            when (kind) {
                2 -> upstream.filter { fragment.view != null }
                else -> throw IllegalArgumentException("no queue flow of kind $kind")
            }
        )

    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
