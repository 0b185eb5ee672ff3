/*
 * An action as held by the queue, with its id, attempt count and owner string.
 */
package app.queue

data class PendingAction(
    val id: Long,
    val type: String,
    val dedupeKey: String,
    val payload: String,
    val attempt: Int,
    val owner: String
)
