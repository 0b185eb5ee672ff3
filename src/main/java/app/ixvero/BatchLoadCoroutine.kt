/*
 * Starts one concurrent load for each index range of items, then awaits them in range order and
 * writes each range's strings into results at the items' own indices. Each non-empty string is
 * also passed to the optional consumer. If a range returns null and cancelled is not set, each
 * item of that range is loaded on its own and awaited in order. All loads share one TaskGroup
 * built from source.
 */
package app.ixvero

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.batchLoad(
    source: (Int) -> Unit,
    ranges: ArrayList<Pair<Int, Int>>,
    items: List<String>,
    results: ArrayList<String>,
    consumer: ((Int, String) -> Unit)?,
    cancelled: AtomicBoolean,
    errorRef: AtomicReference<Exception?>,
    prefix: String,
    transform: () -> Unit,
    separator: String,
) {
    val taskGroup = TaskGroup(source)

    // Every range task is launched before any await, so the ranges run at the same time. The
    // subList covers start up to but not including end, so (2, 5) covers items 2, 3 and 4.
    val tasks = ranges.map { (start, end) ->
        async {
            loadRange(cancelled, errorRef, start, end, items.subList(start, end), prefix, taskGroup, transform)
        }
    }

    ranges.forEachIndexed { i, range ->
        val (start, end) = range
        val subItems = items.subList(start, end)
        // Awaiting in list order means the consumer sees ranges in the order they are listed,
        // whichever task finishes first.
        val results2 = tasks[i].await()

        if (results2 != null) {
            // results is written by index, so it must already hold at least end elements. Empty
            // strings are stored but never passed to the consumer.
            subItems.indices.forEach { j -> results[start + j] = results2[j]; if (results2[j].isNotEmpty()) consumer?.invoke(start + j, results2[j]) }
        }
        else if (!cancelled.get()) {
            // No result for the whole range: load each item on its own.
            val itemTasks = subItems.map { content -> async { loadItem      (errorRef, separator,  content             , taskGroup, transform) } }
        
            // ensureActive throws before each await once the scope is cancelled.
            itemTasks.indices.forEach { j -> ensureActive(); results[start + j] = itemTasks[j].await(); if (results[start + j].isNotEmpty()) consumer?.invoke(start + j, results[start + j]) }
        }
    }
}
