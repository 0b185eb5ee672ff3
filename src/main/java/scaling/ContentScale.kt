package scaling

import geometry.Offsets
import geometry.Size

/** How content of one size is scaled to a space of another size. */
enum class ContentScale {
    /** Whole content shown, as large as fits. */
    Fit,
    /** Space covered, content cut where it overflows. */
    Crop,
    /** Like [Fit], but never enlarged. */
    Inside,
    /** Stretched to the space on each axis. */
    FillBounds,
    /** Shown at its own size. */
    None;

    /**
     * The packed scale factor (see geometry.ScaleFactor) that this mode applies to content of
     * [srcSize] shown in [dstSize] (both packed sizes).
     */
    fun computeScale(srcSize: Long, dstSize: Long): Long {
        val sx = Size.width(dstSize) / Size.width(srcSize)
        val sy = Size.height(dstSize) / Size.height(srcSize)
        return when (this) {
            Fit -> minOf(sx, sy).let { Offsets.pack(it, it) }
            Crop -> maxOf(sx, sy).let { Offsets.pack(it, it) }
            Inside -> minOf(sx, sy, 1f).let { Offsets.pack(it, it) }
            FillBounds -> Offsets.pack(sx, sy)
            None -> Offsets.pack(1f, 1f)
        }
    }
}
