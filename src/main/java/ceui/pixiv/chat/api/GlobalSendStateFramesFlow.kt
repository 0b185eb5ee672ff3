package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The enabled flag of each global send state frame ([BooleanMapCollector]). */
class GlobalSendStateFramesFlow(private val source: Flow<ChatEvent.GlobalSendState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanMapCollector(collector))
    }
}
