package app.network.base

import androidx.work.impl.constraints.ConstraintListener
import app.pool.ConstraintTracker

/**
 * A task over a list of listeners; [kind] 3 hands the current state of the tracker [target] to
 * each listener of [listeners] (WorkManager's constraint listeners), in order.
 */
class StateDispatchTask(
    private val listeners: List<*>,
    private val kind: Int,
    private val target: Any,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            3 -> {
                val state = (target as ConstraintTracker).previousOrState
                for (listener in listeners) {
                    (listener as ConstraintListener<Any?>).onConstraintChanged(state)
                }
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
