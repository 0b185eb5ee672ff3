package app.zoommodel

/** Which edges of one axis the content has reached while scrolling. */
enum class ItemLoadCoroutine {
    NONE,
    START,
    END,
    BOTH,
}
