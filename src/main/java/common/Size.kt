package common

/** An image's size in pixels. */
data class Size(val width: Int, val height: Int) {
    override fun toString(): String = "${width}x$height"
}
