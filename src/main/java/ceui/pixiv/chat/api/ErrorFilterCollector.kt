/*
 * Adapts a ReadyEvent collector to a flow of untyped values, forwarding matches in the caller's
 * coroutine.
 */
package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only `ReadyEvent` values. */
class ErrorFilterCollector(
    private val downstream: FlowCollector<ReadyEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and other types are dropped without error.
        if (value is ReadyEvent) {
            downstream.emit(value)
        }
    }
}
