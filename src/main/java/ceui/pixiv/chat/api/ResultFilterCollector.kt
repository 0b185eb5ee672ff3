/*
 * Narrows an untyped flow to ReadyEvent values for a typed downstream collector.
 */
package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only `ReadyEvent` values. */
class ResultFilterCollector(
    private val downstream: FlowCollector<ReadyEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-matching values are discarded silently.
        if (value is ReadyEvent) {
            downstream.emit(value)
        }
    }
}
