package app.zoomcore

/** A whole-pixel size packed in one Long: width in the high 32 bits, height in the low. */
data class RegionConstants(val packed: Long) {
    val width: Int get() = (packed shr 32).toInt()
    val height: Int get() = packed.toInt()

    override fun toString(): String = android.support.v4.media.session.a_2.v0(packed)
}
