package queue

/** Marker result of a queued request that needs no retry or failure decision. */
enum class QueueSentinel {
    NONE
}
