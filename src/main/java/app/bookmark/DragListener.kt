package app.bookmark

/** Told where a dragged view came to rest, as its translation within its parent. */
fun interface DragListener {
    fun onDragEnd(translationX: Float, translationY: Float)
}
