package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageFilterCollector2<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ReadyEvent is dropped here.
        if (value !is ReadyEvent) return
        downstream.emit(value)
    }
}
