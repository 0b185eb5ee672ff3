/*
 * Describes an action to enqueue; by default it coalesces and adds no extra gap.
 */
package app.queue

data class ActionRequest(
    val type: String,
    val dedupeKey: String,
    val payload: String,
    val coalesce: Boolean = true,
    val gapMs: Long = 0L
)
