/*
 * Wraps an upstream source in a cold Flow whose collect step is chosen by kind. Source and arg are
 * untyped and cast inside each branch, so a mismatched pairing fails with a ClassCastException
 * only once collection starts. Most kinds wrap the downstream collector in another collector. Kind
 * 5 adds error handling, and the else branch combines three flows.
 */
package app.chat.flow

import ceui.pixiv.ui.account.AccountViewModel as AccountStateHolder
import flows.RefCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref
import pipeline.Stage
import relay.ForwardingCollector

class MappedFlow(
    private val source: Any?,
    private val kind: Int,
    private val arg: Any?,
) : Flow<Any?> {

    /**
     * Fixes kind 5, so the action receives every upstream failure.
     */
    constructor(
        source: Flow<*>,
        action: suspend (FlowCollector<Any?>, Throwable) -> Unit,
    ) : this(source, 5, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (source as Flow<*>).collect(SuspendTask(collector, 0, arg))
            }

            1 -> {
                (source as Flow<*>).collect(SuspendTask(collector, 1, arg))
            }

            2 -> {
                (source as MappedFlow).collect(ForwardingCollector(collector, arg as Stage))
            }

            3 -> {
                (source as Flow<*>).collect(SuspendTask(collector, 7, arg))
            }

            4 -> {
                (source as Flow<*>).collect(SuspendTask(collector, 8, arg))
            }

            // Hands an upstream failure to the action instead of rethrowing it.
            5 -> {
                // The action gets the collector as its receiver, so it can emit fallback values;
                // catch does not cover exceptions thrown by the downstream collector.
                val action = arg as suspend (FlowCollector<Any?>, Throwable) -> Unit
                (source as Flow<Any?>).catch { error -> action(this, error) }.collect(collector)
            }

            6 -> {
                // A new ref is made on each collect call, so two collections never share it.
                val ref = Ref.ObjectRef<Any?>()
                (source as Flow<*>).collect(RefCollector(ref, collector, arg as AccountStateHolder))
            }

            7 -> {
                (source as Flow<*>).collect(SuspendTask(collector, 13, arg))
            }

            else -> {
                // Needs at least three flows; combine waits until each one has emitted once, then
                // calls transform with the latest three values on every new emission.
                val flows = source as Array<Flow<Any?>>
                val transform = arg as suspend (Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], transform).collect(collector)
            }
        }
    }
}
