package callbacks

import actionstate.PendingAction
import ceui.pixiv.actions.ActionRunner
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes each collected value on; [kind] picks where. Kind 4: the actions of an ActionState
 * (first) to an ActionRunner (second). Kind 11: to a downstream collector (second), counted in an
 * IntRef (first).
 */
class ForwardingCollector : FlowCollector<Any?> {
    private val kind: Int
    private val first: Any?
    private val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> if (value is PendingAction) ActionRunner.execute(second as ActionRunner, value)
            11 -> {
                (first as Ref.IntRef).element++
                (second as FlowCollector<Any?>).emit(value)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
