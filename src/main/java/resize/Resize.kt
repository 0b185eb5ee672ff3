package resize

/** The size that an image was decoded to. */
data class Resize(val width: Int, val height: Int)
