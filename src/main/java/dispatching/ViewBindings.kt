package dispatching

import app.dispatching.dispatch
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority

/** The search loads that run through an [ActionDispatcher]. */
object ViewBindings {

    /** Runs [block] through [actions] as a first-page load. */
    suspend fun runOn(actions: ActionDispatcher, block: suspend () -> Any?): Any? =
        dispatch(actions, DispatchPriority.FIRST, block)

    /** Runs [block] through [actions] at [priority]. */
    suspend fun runWithPriority(actions: ActionDispatcher, priority: DispatchPriority, block: suspend () -> Any?): Any? =
        dispatch(actions, priority, block)

    /**
     * Runs [block] through [dispatcher] at [priority] under [key], recorded for the account [uid];
     * directly without a dispatcher.
     */
    suspend fun dispatchWithAccount(
        dispatcher: ActionDispatcher?,
        priority: DispatchPriority,
        uid: Long,
        key: String?,
        block: suspend () -> Any?,
    ): Any? {
        if (dispatcher == null) return block()
        if (uid > 0) dispatcher.accountUid = uid
        return dispatcher.dispatch(priority, null, null, null, key, block)
    }
}
