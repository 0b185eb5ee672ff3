/*
 * Pairs a pending action with its gap in milliseconds; it is visible only inside this module.
 */
package app.queue

internal data class StoredAction(
    val action: PendingAction,
    val gapMs: Long
)
