package concurrent

/** Marker values that a [ListNode] link can hold besides a node. */
internal object NodeMarkers {
    /** Stored in a node's next link once the node is removed; the next getter reports it as null. */
    @JvmField
    val REMOVED: Any = Any()
}
