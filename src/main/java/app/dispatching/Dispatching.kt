package app.dispatching

import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority

/**
 * Runs a search's page load [block] through [dispatcher] at [priority], so that it is recorded as
 * one load; without a dispatcher the block runs directly.
 */
suspend fun dispatch(dispatcher: ActionDispatcher?, priority: DispatchPriority, block: suspend () -> Any?): Any? =
    if (dispatcher == null) block() else dispatcher.dispatch(priority, null, null, null, null, block)
