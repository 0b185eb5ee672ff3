package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.FlowCollector

class ReadyMessageFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only ReadyEvent values pass downstream; everything else is silently discarded.
        if (value !is ReadyEvent) return
        downstream.emit(value)
    }
}
