package ceui.pixiv.actions

import actionstate.ActionState
import timber.log.Timber

/** Hands the waiting actions of [state] to the runner, on a timer (b_2 case 9) and at start-up (case 10). */
class ActionScheduler(val state: ActionState) {

    companion object {
        /** Hands on every waiting action while the network is up, without waiting for buffer room. */
        @JvmStatic
        fun refresh(scheduler: ActionScheduler, reason: String) {
            val state = scheduler.state
            if (!state.online.value) return
            var handed = 0
            while (true) {
                val action = state.pending.poll() ?: break
                if (!state.events.tryEmit(action)) {
                    state.pending.add(action)
                    break
                }
                handed++
            }
            Timber.tag("ActionScheduler").d("refresh (%s): %d handed on", reason, handed)
        }

        /** Hands on every waiting action of [state] while the network is up, waiting for buffer room. */
        @JvmStatic
        suspend fun refreshWith(scheduler: ActionScheduler, state: ActionState, reason: String) {
            if (!state.online.value) return
            var handed = 0
            while (true) {
                val action = state.pending.poll() ?: break
                state.events.emit(action)
                handed++
            }
            Timber.tag("ActionScheduler").d("refresh (%s): %d handed on", reason, handed)
        }
    }
}
