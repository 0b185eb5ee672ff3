package app.zoommodel

/**
 * Reading mode for long images: content whose aspect ratio exceeds the container's by
 * [longRatio] fills the container across its short side and starts at its beginning.
 */
data class ReadMode(
    val horizontal: Boolean = true,
    val vertical: Boolean = true,
    val longRatio: Float = 2.5f,
) {
    /**
     * Whether content of the given float size is long enough, in a container of the given size,
     * for reading mode.
     */
    fun accept(contentWidth: Float, contentHeight: Float, containerWidth: Float, containerHeight: Float): Boolean {
        if (contentWidth <= 0f || contentHeight <= 0f || containerWidth <= 0f || containerHeight <= 0f) return false
        val contentRatio = contentHeight / contentWidth
        val containerRatio = containerHeight / containerWidth
        return if (contentRatio >= containerRatio) {
            vertical && contentRatio / containerRatio >= longRatio
        } else {
            horizontal && containerRatio / contentRatio >= longRatio
        }
    }
}
