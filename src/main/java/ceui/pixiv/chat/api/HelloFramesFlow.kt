package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The global send state that each hello frame announces; hellos that announce none are skipped. */
class HelloFramesFlow(private val source: Flow<ChatEvent.Hello>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { hello -> hello.globalSendEnabled?.let { collector.emit(it) } }
    }
}
