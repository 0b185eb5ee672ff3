// Stands in for kotlinx.coroutines' transformLatest transform (flow/internal/Merge.kt) under the
// shipped build's name: the suspend function that a value is transformed with into a collector.
package zi

import kotlinx.coroutines.flow.FlowCollector

typealias j = suspend (FlowCollector<Any?>, Any?) -> Unit
