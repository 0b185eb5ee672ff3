package app.load

import app.selvivo.Task
import kotlinx.coroutines.flow.FlowCollector

// Suspend lambdas that hand each received value on to the collector.
fun taskForwarder(collector: FlowCollector<Task>): suspend (Task) -> Unit = { task -> collector.emit(task) }

/**
 * Accepts any value, null included, and emits it unchanged.
 */
fun valueForwarder(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value -> collector.emit(value) }
