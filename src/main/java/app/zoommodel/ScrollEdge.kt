package app.zoommodel

/** The edges reached on each axis. */
data class ScrollEdge(val horizontal: ItemLoadCoroutine, val vertical: ItemLoadCoroutine) {
    companion object {
        @JvmField
        val Default = ScrollEdge(ItemLoadCoroutine.BOTH, ItemLoadCoroutine.BOTH)
    }
}
