package app.engine

import android.view.View
import app.ai.upscale.UpscaleHost
import app.zoomable.AnimationSpec
import app.zoomcore.LogLevel
import app.zoomcore.Transform
import app.zoomcore.ZoomConfig
import app.zoommodel.ItemLoadCoroutine
import app.zoommodel.ReadMode
import app.zoommodel.ScalesCalculator
import app.zoommodel.ScrollEdge
import core.PackedPoint
import geometry.FloatRect
import geometry.Offset
import geometry.Offsets
import kotlinx.coroutines.delay
import scaling.Alignment
import scaling.ContentScale

/**
 * The zoom engine's state and transform math: from the container and content sizes and the
 * display options it works out the base transform (content fitted into the container), keeps the
 * user transform (zoom and pan on top of it) within bounds, and after each change hands itself to
 * [onChanged].
 */
class ApiResult(
    val config: ZoomConfig,
    val host: UpscaleHost,
    val onChanged: (Any?) -> Any?,
) {
    /** Packed int sizes (width high 32 bits). */
    var containerSize: Long = 0L
    var contentSize: Long = 0L
    var contentOriginSize: Long = 0L

    var contentScale: ContentScale = ContentScale.Fit
    var alignment: Alignment = Alignment(0f, 0f)
    var layoutDirection: Int = View.LAYOUT_DIRECTION_LTR
    var readMode: ReadMode? = null
    var scalesCalculator: ScalesCalculator = ScalesCalculator.Dynamic
    var threeStepScale: Boolean = false
    var rubberBandScale: Boolean = true
    var animationSpec: AnimationSpec = AnimationSpec.DEFAULT
    var limitOffsetWithinBaseVisibleRect: Boolean = false
    var containerWhitespaceMultiple: Float = 0f
    var containerWhitespace: FloatRect = FloatRect.EMPTY
    var oneFingerScale: Boolean = true

    var transform: Transform = Transform.Origin
        private set
    var baseTransform: Transform = Transform.Origin
        private set
    var userTransform: Transform = Transform.Origin
        private set
    var minScale: Float = 1f
        private set
    var mediumScale: Float = 1f
        private set
    var maxScale: Float = 1f
        private set
    var baseDisplayRect: FloatRect = FloatRect.EMPTY
        private set
    var displayRect: FloatRect = FloatRect.EMPTY
        private set
    var contentBaseVisibleRect: FloatRect = FloatRect.EMPTY
        private set
    var contentVisibleRect: FloatRect = FloatRect.EMPTY
        private set
    /** Packed scale factor from content pixels to source (original image) pixels. */
    var sourceScaleFactor: Long = Offsets.pack(1f, 1f)
        private set
    var sourceVisibleRect: FloatRect = FloatRect.EMPTY
        private set
    /** The range the user offset may take: left..right for x, top..bottom for y. */
    var userOffsetBounds: FloatRect = FloatRect.EMPTY
        private set
    var scrollEdge: ScrollEdge = ScrollEdge.Default
        private set
    /** Bit flags of the transform changes under way (8 = gesture, 16 = animated scale). */
    var continuousTransformType: Int = 0
        private set

    /** Raised to stop a running animation: each animation runs only while it holds its number. */
    private var animationGeneration = 0

    private val containerWidth: Float get() = (containerSize shr 32).toInt().toFloat()
    private val containerHeight: Float get() = containerSize.toInt().toFloat()
    private val contentWidth: Float get() = (contentSize shr 32).toInt().toFloat()
    private val contentHeight: Float get() = contentSize.toInt().toFloat()

    private val hasSizes: Boolean
        get() = containerWidth > 0f && containerHeight > 0f && contentWidth > 0f && contentHeight > 0f

    fun setTransformType(type: Int) {
        if (continuousTransformType != type) {
            continuousTransformType = type
            notifyChanged()
        }
    }

    /** Stops any animated change now, leaving the transform where it is. */
    fun stopAllAnimations() {
        animationGeneration++
        if (continuousTransformType and ANIMATE_SCALE != 0) {
            continuousTransformType = continuousTransformType and ANIMATE_SCALE.inv()
            notifyChanged()
        }
    }

    /** The content point (packed, content pixels) under a packed point of the container. */
    fun touchPointToContentPoint(touchPoint: PackedPoint): PackedPoint {
        val t = transform
        if (t.scaleX == 0f || t.scaleY == 0f) return PackedPoint.Zero
        val x = (touchPoint.x - t.offsetX) / t.scaleX
        val y = (touchPoint.y - t.offsetY) / t.scaleY
        return PackedPoint(Offsets.pack(x.coerceIn(0f, contentWidth), y.coerceIn(0f, contentHeight)))
    }

    /** The container point (packed) where a packed content point is shown now. */
    fun contentPointToContainerPoint(contentPoint: PackedPoint): Long {
        val t = transform
        return Offsets.pack(contentPoint.x * t.scaleX + t.offsetX, contentPoint.y * t.scaleY + t.offsetY)
    }

    /**
     * One gesture step: the view is zoomed by [zoom] about [centroid] (a container point) and
     * moved by [pan].
     */
    fun animateZoom(zoom: Float, centroid: PackedPoint, pan: PackedPoint) {
        if (!hasSizes) return
        val base = baseTransform.scaleX
        val oldUser = userTransform
        val targetScale = limitScale(base * oldUser.scaleX * zoom)
        val newUserScale = targetScale / base
        val factor = newUserScale / oldUser.scaleX
        val x = centroid.x - (centroid.x - oldUser.offsetX) * factor + pan.x
        val y = centroid.y - (centroid.y - oldUser.offsetY) * factor + pan.y
        applyUserTransform(newUserScale, x, y)
    }

    /**
     * Sets the total scale to [newScale] (held within min..max), keeping the content under the
     * packed content point [offsetOrigin] in place; animated over [animationSpec] if [animate].
     */
    suspend fun scale(newScale: Float, offsetOrigin: Long, animate: Boolean) {
        if (!hasSizes) return
        val base = baseTransform.scaleX
        val start = userTransform
        val targetUserScale = limitScale(newScale) / base
        val containerOrigin = contentPointToContainerPoint(PackedPoint(offsetOrigin))
        val originX = Offset.x(containerOrigin)
        val originY = Offset.y(containerOrigin)
        val factor = targetUserScale / start.scaleX
        val bounds = offsetBounds(targetUserScale)
        val endX = (originX - (originX - start.offsetX) * factor).coerceIn(bounds.left, bounds.right)
        val endY = (originY - (originY - start.offsetY) * factor).coerceIn(bounds.top, bounds.bottom)
        config.log(LogLevel.Debug) {
            "ZoomableEngine. scale. newScale=$newScale, animate=$animate, userScale=$targetUserScale"
        }
        if (!animate || animationSpec.durationMillis <= 0) {
            applyUserTransform(targetUserScale, endX, endY)
            return
        }
        val generation = ++animationGeneration
        continuousTransformType = continuousTransformType or ANIMATE_SCALE
        val duration = animationSpec.durationMillis.toLong()
        val startTime = System.currentTimeMillis()
        try {
            while (generation == animationGeneration) {
                val elapsed = System.currentTimeMillis() - startTime
                val fraction = (elapsed.toFloat() / duration).coerceIn(0f, 1f)
                val eased = animationSpec.interpolator.getInterpolation(fraction)
                applyUserTransform(
                    start.scaleX + (targetUserScale - start.scaleX) * eased,
                    start.offsetX + (endX - start.offsetX) * eased,
                    start.offsetY + (endY - start.offsetY) * eased,
                )
                if (fraction >= 1f) break
                delay(FRAME_MILLIS)
            }
        } finally {
            if (generation == animationGeneration) {
                continuousTransformType = continuousTransformType and ANIMATE_SCALE.inv()
                notifyChanged()
            }
        }
    }

    /**
     * The scale that a double tap switches to from the current one: the next of min, medium
     * (and max with [threeStepScale]), back to min after the last.
     */
    fun nextStepScale(): Float {
        val current = transform.scaleX
        val steps = if (threeStepScale) floatArrayOf(minScale, mediumScale, maxScale) else floatArrayOf(minScale, mediumScale)
        val next = steps.firstOrNull { it > current + SCALE_EPSILON }
        return next ?: minScale
    }

    private fun limitScale(scale: Float): Float = scale.coerceIn(minScale, maxOf(minScale, maxScale))

    /** The user offset range at user scale [userScale] that keeps the content over the container. */
    private fun offsetBounds(userScale: Float): FloatRect {
        val w = containerWidth
        val h = containerHeight
        val rect = if (limitOffsetWithinBaseVisibleRect) {
            // Only the part of the base display that lies in the container may be panned to.
            val b = baseDisplayRect
            FloatRect(maxOf(b.left, 0f), maxOf(b.top, 0f), minOf(b.right, w), minOf(b.bottom, h))
        } else {
            baseDisplayRect
        }
        val left = rect.left * userScale
        val top = rect.top * userScale
        val right = rect.right * userScale
        val bottom = rect.bottom * userScale
        val ltr = host.isLtr && layoutDirection != View.LAYOUT_DIRECTION_RTL
        val aligned = alignment.align(right - left, bottom - top, w, h, ltr)
        val (minX, maxX) = if (right - left > w) {
            (w - right) to -left
        } else {
            val x = Offset.x(aligned) - left
            x to x
        }
        val (minY, maxY) = if (bottom - top > h) {
            (h - bottom) to -top
        } else {
            val y = Offset.y(aligned) - top
            y to y
        }
        return FloatRect(minX, minY, maxX, maxY)
    }

    /** Sets the user transform to [transform] as given (a step of an animation) and updates what follows from it. */
    fun updateUserTransform(transform: Transform) {
        userTransform = transform
        updateDerived()
        notifyChanged()
    }

    private fun applyUserTransform(userScale: Float, offsetX: Float, offsetY: Float) {
        val bounds = offsetBounds(userScale)
        userTransform = Transform(
            userScale,
            userScale,
            offsetX.coerceIn(bounds.left, bounds.right),
            offsetY.coerceIn(bounds.top, bounds.bottom),
        )
        userOffsetBounds = bounds
        updateDerived()
        notifyChanged()
    }

    /** Works out the base transform and the scales again, and starts the user transform over. */
    private fun reset(reason: String) {
        animationGeneration++
        continuousTransformType = continuousTransformType and ANIMATE_SCALE.inv()
        if (!hasSizes) {
            baseTransform = Transform.Origin
            userTransform = Transform.Origin
            minScale = 1f
            mediumScale = 1f
            maxScale = 1f
            userOffsetBounds = FloatRect.EMPTY
            updateDerived()
            notifyChanged()
            return
        }
        val cw = containerWidth
        val ch = containerHeight
        val w = contentWidth
        val h = contentHeight
        val ltr = host.isLtr && layoutDirection != View.LAYOUT_DIRECTION_RTL
        val mode = readMode
        val reading = mode != null && mode.accept(w, h, cw, ch)
        val scaleX: Float
        val scaleY: Float
        if (reading) {
            val fill = maxOf(cw / w, ch / h)
            scaleX = fill
            scaleY = fill
        } else {
            val packed = contentScale.computeScale(Offsets.pack(w, h), Offsets.pack(cw, ch))
            scaleX = geometry.ScaleFactor.x(packed)
            scaleY = geometry.ScaleFactor.y(packed)
        }
        val sw = w * scaleX
        val sh = h * scaleY
        val aligned = alignment.align(sw, sh, cw, ch, ltr)
        var offsetX = Offset.x(aligned)
        var offsetY = Offset.y(aligned)
        if (reading) {
            // A long image starts at its beginning.
            if (sw > cw) offsetX = if (ltr) 0f else cw - sw
            if (sh > ch) offsetY = 0f
        }
        baseTransform = Transform(scaleX, scaleY, offsetX, offsetY)
        baseDisplayRect = FloatRect(offsetX, offsetY, offsetX + sw, offsetY + sh)

        val originWidth = (contentOriginSize shr 32).toInt().toFloat()
        val originHeight = contentOriginSize.toInt().toFloat()
        val originScale = if (originWidth > 0f) originWidth / w * scaleX else scaleX
        minScale = scaleX
        val scales = scalesCalculator.calculate(cw, ch, w, h, originScale, minScale)
        mediumScale = scales[0]
        maxScale = maxOf(scales[1], mediumScale)
        sourceScaleFactor = if (originWidth > 0f && originHeight > 0f) {
            Offsets.pack(originWidth / w, originHeight / h)
        } else {
            Offsets.pack(1f, 1f)
        }
        config.log(LogLevel.Debug) {
            "ZoomableEngine. reset:$reason. baseTransform=${baseTransform.toShortString()}, " +
                "minScale=$minScale, mediumScale=$mediumScale, maxScale=$maxScale"
        }
        userTransform = Transform.Origin
        userOffsetBounds = offsetBounds(1f)
        updateDerived()
        notifyChanged()
    }

    /** Recomputes what follows from the base and user transforms. */
    private fun updateDerived() {
        val base = baseTransform
        val user = userTransform
        transform = base.then(user)
        val t = transform
        val b = baseDisplayRect
        displayRect = FloatRect(
            b.left * user.scaleX + user.offsetX,
            b.top * user.scaleY + user.offsetY,
            b.right * user.scaleX + user.offsetX,
            b.bottom * user.scaleY + user.offsetY,
        )
        contentBaseVisibleRect = visibleContentRect(base, b)
        contentVisibleRect = visibleContentRect(t, displayRect)
        val sx = geometry.ScaleFactor.x(sourceScaleFactor)
        val sy = geometry.ScaleFactor.y(sourceScaleFactor)
        val v = contentVisibleRect
        sourceVisibleRect = FloatRect(v.left * sx, v.top * sy, v.right * sx, v.bottom * sy)
        val bounds = userOffsetBounds
        scrollEdge = ScrollEdge(
            edge(user.offsetX, bounds.left, bounds.right),
            edge(user.offsetY, bounds.top, bounds.bottom),
        )
        host.invalidate()
    }

    /** The part of the content, in content pixels, that [display] shows inside the container. */
    private fun visibleContentRect(t: Transform, display: FloatRect): FloatRect {
        if (!hasSizes || t.scaleX == 0f || t.scaleY == 0f) return FloatRect.EMPTY
        val left = maxOf(display.left, 0f)
        val top = maxOf(display.top, 0f)
        val right = minOf(display.right, containerWidth)
        val bottom = minOf(display.bottom, containerHeight)
        if (right <= left || bottom <= top) return FloatRect.EMPTY
        return FloatRect(
            ((left - t.offsetX) / t.scaleX).coerceIn(0f, contentWidth),
            ((top - t.offsetY) / t.scaleY).coerceIn(0f, contentHeight),
            ((right - t.offsetX) / t.scaleX).coerceIn(0f, contentWidth),
            ((bottom - t.offsetY) / t.scaleY).coerceIn(0f, contentHeight),
        )
    }

    /**
     * The edge reached on one axis: the offset at its largest shows the start edge, at its
     * smallest the end edge, both when the range is a single value.
     */
    private fun edge(offset: Float, min: Float, max: Float): ItemLoadCoroutine {
        val atStart = offset >= max - EDGE_EPSILON
        val atEnd = offset <= min + EDGE_EPSILON
        return when {
            atStart && atEnd -> ItemLoadCoroutine.BOTH
            atStart -> ItemLoadCoroutine.START
            atEnd -> ItemLoadCoroutine.END
            else -> ItemLoadCoroutine.NONE
        }
    }

    private fun notifyChanged() {
        onChanged(this)
    }

    companion object {
        const val GESTURE = 8
        const val ANIMATE_SCALE = 16
        private const val FRAME_MILLIS = 16L
        private const val SCALE_EPSILON = 0.01f
        private const val EDGE_EPSILON = 0.5f

        /** Works the transform out again after a setting changed; [reason] goes to the log. */
        @JvmStatic
        fun refresh(engine: ApiResult, reason: String) {
            engine.reset(reason)
        }
    }
}
