package layout

import geometry.FloatRect
import geometry.IntRect
import geometry.Offset
import geometry.ScaleFactor
import scaling.Alignment
import scaling.ContentScale
import kotlin.math.roundToInt

/**
 * Where content of [contentSize] lands in a container of [containerSize] (both packed int sizes,
 * width in the high 32 bits) once [contentScale] has scaled it and [alignment] has placed it;
 * the alignment's horizontal bias is mirrored unless [ltr].
 */
class ScaleLayout(
    private val containerSize: Long,
    private val contentSize: Long,
    private val contentScale: ContentScale,
    private val alignment: Alignment,
    private val ltr: Boolean
) {
    /** The scaled content's bounds in the container. */
    val rect: Lazy<FloatRect> = lazy {
        val containerW = (containerSize shr 32).toInt().toFloat()
        val containerH = (containerSize and 0xffffffffL).toInt().toFloat()
        val contentW = (contentSize shr 32).toInt().toFloat()
        val contentH = (contentSize and 0xffffffffL).toInt().toFloat()
        val scale = contentScale.computeScale(
            geometry.Offsets.pack(contentW, contentH),
            geometry.Offsets.pack(containerW, containerH)
        )
        val w = contentW * ScaleFactor.x(scale)
        val h = contentH * ScaleFactor.y(scale)
        val topLeft = alignment.align(w, h, containerW, containerH, ltr)
        FloatRect(Offset.x(topLeft), Offset.y(topLeft), Offset.x(topLeft) + w, Offset.y(topLeft) + h)
    }

    /** [rect] rounded to whole pixels. */
    val intRect: Lazy<IntRect> = lazy {
        val r = rect.value
        IntRect(r.left.roundToInt(), r.top.roundToInt(), r.right.roundToInt(), r.bottom.roundToInt())
    }
}
