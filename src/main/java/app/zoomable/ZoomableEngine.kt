/*
 * Wraps a zoom state object, built from the configuration, an UpscaleHost for the view and a
 * SwitchLambda callback, and exposes its properties as MutableStateFlows seeded with the state's
 * values at construction. Setters write the new value into the flow and check the thread. Only
 * when the value differs do they store it in the state, log at debug level and, for most settings,
 * call ApiResult.refresh with a reason. Properties named *Alias, and visibleRect, are the same
 * flow objects as their targets. scale suspends until the FeedItem block finishes; its default
 * origin is the centre of visibleRect, so left 100 and right 300 give x = 100 + 200 / 2 = 200.
 */
package app.zoomable

import app.ai.upscale.UpscaleHost
import app.engine.ApiResult
import app.engine.FeedItem
import app.format.TransformText
import common.SwitchLambda
import app.listeners.AttachStateListener
import app.sketch.view.AbilityImageView
import app.support.EngineSupport
import app.text.AlignmentText
import app.zoomcore.LogLevel
import app.zoomcore.RegionConstants
import app.zoomcore.ScaleFactor
import app.zoomcore.ZoomConfig
import app.zoommodel.ItemLoadCoroutine
import app.zoommodel.OneFingerScaleSpec
import app.zoommodel.ReadMode
import app.zoommodel.ScalesCalculator
import core.PackedPoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import scaling.Alignment
import scaling.ContentScale

class ZoomableEngine(
    val configuration: ZoomConfig,
    val view: AbilityImageView,
) {
    /**
     * Every flow below copies its start value from this one object; within this class, only the
     * setters write new values into those flows.
     */
    val state = ApiResult(configuration, UpscaleHost(view), SwitchLambda(14, this))

    /**
     * Sizes are wrapped in RegionConstants; toString reads them back through packed.
     */
    val containerSize = MutableStateFlow(RegionConstants(state.containerSize))
    val contentSize = MutableStateFlow(RegionConstants(state.contentSize))
    val contentOriginSize = MutableStateFlow(RegionConstants(state.contentOriginSize))
    val contentScale = MutableStateFlow(state.contentScale)
    val alignment = MutableStateFlow(state.alignment)
    val layoutDirection = MutableStateFlow(state.layoutDirection)
    val readMode = MutableStateFlow(state.readMode)
    val scalesCalculator = MutableStateFlow(state.scalesCalculator)
    val threeStepScale = MutableStateFlow(state.threeStepScale)
    val rubberBandScale = MutableStateFlow(state.rubberBandScale)
    val animationSpec = MutableStateFlow(AnimationSpec.DEFAULT)
    val limitOffsetWithinBaseVisibleRect = MutableStateFlow(state.limitOffsetWithinBaseVisibleRect)

    init {
        MutableStateFlow(0.0f)
        MutableStateFlow(state.containerWhitespaceMultiple)
    }

    val containerWhitespace = MutableStateFlow(state.containerWhitespace)
    val gestureFlags = MutableStateFlow(0)
    /**
     * An alias shares the flow instance, so a write through one name is seen through the other.
     */
    val containerSizeAlias = containerSize
    val contentSizeAlias = contentSize
    val contentOriginSizeAlias = contentOriginSize
    val contentScaleAlias = contentScale
    val alignmentAlias = alignment
    val oneFingerScaleAlias = MutableStateFlow(state.oneFingerScale)
    val gestureAlias = gestureFlags
    val transform = MutableStateFlow(state.transform)
    val baseTransform = MutableStateFlow(state.baseTransform)
    val userTransform = MutableStateFlow(state.userTransform)
    val minScale = MutableStateFlow(state.minScale)
    val mediumScale = MutableStateFlow(state.mediumScale)
    val maxScale = MutableStateFlow(state.maxScale)
    val baseDisplayRect = MutableStateFlow(state.baseDisplayRect)
    val baseDisplayIntRect = MutableStateFlow(com.bumptech.glide.d_2.a0(state.baseDisplayRect))
    val displayRect = MutableStateFlow(state.displayRect)
    val displayIntRect = MutableStateFlow(com.bumptech.glide.d_2.a0(state.displayRect))
    val contentBaseVisibleRect = MutableStateFlow(state.contentBaseVisibleRect)
    val contentBaseVisibleIntRect = MutableStateFlow(com.bumptech.glide.d_2.a0(state.contentBaseVisibleRect))
    val contentVisibleRect = MutableStateFlow(state.contentVisibleRect)
    val contentVisibleIntRect = MutableStateFlow(com.bumptech.glide.d_2.a0(state.contentVisibleRect))
    val sourceScaleFactor = MutableStateFlow(ScaleFactor(state.sourceScaleFactor))
    val sourceVisibleRect = MutableStateFlow(state.sourceVisibleRect)
    val sourceVisibleIntRect = MutableStateFlow(com.bumptech.glide.d_2.a0(state.sourceVisibleRect))
    val userOffsetBounds = MutableStateFlow(state.userOffsetBounds)
    val userOffsetIntBounds = MutableStateFlow(com.bumptech.glide.d_2.a0(state.userOffsetBounds))
    val scrollEdge = MutableStateFlow(state.scrollEdge)
    val continuousTransformType = MutableStateFlow(state.continuousTransformType)
    val transformAlias = transform
    val baseTransformAlias = baseTransform
    val minScaleAlias = minScale
    val mediumScaleAlias = mediumScale
    val maxScaleAlias = maxScale
    val visibleRect = contentVisibleRect
    val continuousTransformTypeAlias = continuousTransformType

    init {
        // Registered last in construction, so the listener gets an engine whose flows are all
        // initialised.
        view.addOnAttachStateChangeListener(AttachStateListener(7, this))
        view.isAttachedToWindow
    }

    // 以指定偏移为中心缩放，偏移默认取可见区域的中心
    suspend fun scale(
        newScale: Float,
        animate: Boolean,
        offsetOrigin: Long = visibleRect.value.let { rect ->
            com.bumptech.glide.c_2.b(
                (rect.right - rect.left) / 2.0f + rect.left,
                (rect.bottom - rect.top) / 2.0f + rect.top,
            )
        },
    ) = coroutineScope(FeedItem(state, newScale, offsetOrigin, animate))

    /**
     * orientation true checks the horizontal scroll edge and false the vertical one. A positive
     * direction can scroll unless that edge is END or BOTH; zero or a negative direction can
     * scroll unless it is START or BOTH. For example, a horizontal edge of START gives true for
     * direction 1 and false for -1.
     */
    fun canScrollInDirection(direction: Int, orientation: Boolean): Boolean {
        val readEdge = state.scrollEdge
        // Despite their names, scrollEdge holds the vertical edge and readMode the horizontal
        // edge.
        val scrollEdge = readEdge.vertical
        val readMode = readEdge.horizontal
        return if (if (orientation) {
                if (direction > 0) {
                    (readMode != ItemLoadCoroutine.END) and
                            (readMode != ItemLoadCoroutine.BOTH)
                } else {
                    (readMode != ItemLoadCoroutine.START) and
                            (readMode != ItemLoadCoroutine.BOTH)
                }
            } else {
                if (direction > 0) {
                    (scrollEdge != ItemLoadCoroutine.END) and
                            (scrollEdge != ItemLoadCoroutine.BOTH)
                } else {
                    (scrollEdge != ItemLoadCoroutine.START) and
                            (scrollEdge != ItemLoadCoroutine.BOTH)
                }
            }
            ) {
            true
        } else {
            false
        }
    }

    /**
     * True only when none of the requested bits are set in gestureFlags. With gestureFlags 3,
     * flags 2 gives 2 and so false, while flags 4 gives 0 and so true. If several bits are passed,
     * any one being set makes it false.
     */
    fun isGestureAllowed(flags: Int): Boolean {
        return (flags and gestureAlias.value) == 0
    }

    /** How one-finger drags zoom. */
    val oneFingerScaleSpec = OneFingerScaleSpec()

    /** The engine's logger. */
    val logger: ZoomConfig
        get() = state.config

    /** Whether gestures of the given type bits (1 drag, 2 two-finger scale, 4 one-finger scale, 8 double tap) are enabled. */
    fun isGestureTypeEnabled(type: Int): Boolean = isGestureAllowed(type)

    /**
     * Switches, animated, to the next of the min, medium (and max) scales, keeping the content
     * point [contentPoint] where it is shown; returns the new scale.
     */
    suspend fun switchScale(contentPoint: PackedPoint): Float {
        // The target scale comes from the state's step logic. The call then animates with
        // contentPoint's packed value as the origin, suspends until scale returns, and returns the
        // same target.
        val nextScale = state.nextStepScale()
        scale(nextScale, true, contentPoint.packed)
        return nextScale
    }

    /** Stops any running transform animation. */
    fun stopAllAnimations() {
        state.stopAllAnimations()
    }

    /** Sets the user transform to [transform]; its origins go unused (this engine scales and turns about the content's origin). */
    fun updateUserTransform(transform: zoomutil.TransformCompat) {
        // Only scale x/y, offset x/y and rotation are copied into the state's Transform.
        state.updateUserTransform(
            app.zoomcore.Transform(transform.scale.scaleX, transform.scale.scaleY, transform.offset.x, transform.offset.y, transform.rotation),
        )
    }

    /**
     * All the setters below follow this pattern. The flow is written first and unconditionally,
     * then checkThread runs, and the state write, the log and the refresh happen only when the
     * value differs from the state's. The log line is emitted when Debug is at or above the
     * config's level.
     */
    fun setAlignment(alignment: Alignment) {
        this.alignment.value = alignment
        val engine = state
        EngineSupport.checkThread()
        if (engine.alignment != alignment) {
            engine.alignment = alignment
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. alignment=" + AlignmentText.describe(alignment)
                logger.pipeline.log(debug, logger.tag, message)
            }
            // refresh receives a reason string naming the setting that changed.
            ApiResult.refresh(engine, "alignmentChanged")
        }
    }

    /**
     * The animation spec is stored and logged, but no refresh follows.
     */
    fun setAnimationSpec(animationSpec: AnimationSpec) {
        this.animationSpec.value = animationSpec
        val engine = state
        EngineSupport.checkThread()
        if (engine.animationSpec != animationSpec) {
            engine.animationSpec = animationSpec
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. animationSpec=$animationSpec"
                logger.pipeline.log(debug, logger.tag, message)
            }
        }
    }

    /**
     * The log names the content scale through EngineSupport.contentScaleName, and the refresh uses
     * the reason contentScaleChanged.
     */
    fun setContentScale(contentScale: ContentScale) {
        this.contentScale.value = contentScale
        val engine = state
        EngineSupport.checkThread()
        if (engine.contentScale != contentScale) {
            engine.contentScale = contentScale
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. contentScale=" + EngineSupport.contentScaleName(contentScale)
                logger.pipeline.log(debug, logger.tag, message)
            }
            ApiResult.refresh(engine, "contentScaleChanged")
        }
    }

    fun setLimitOffsetWithinBaseVisibleRect(limit: Boolean) {
        limitOffsetWithinBaseVisibleRect.value = limit
        val engine = state
        EngineSupport.checkThread()
        if (engine.limitOffsetWithinBaseVisibleRect != limit) {
            engine.limitOffsetWithinBaseVisibleRect = limit
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. limitOffsetWithinBaseVisibleRect=$limit"
                logger.pipeline.log(debug, logger.tag, message)
            }
            ApiResult.refresh(engine, "limitOffsetWithinBaseVisibleRectChanged")
        }
    }

    fun setReadMode(readMode: ReadMode) {
        this.readMode.value = readMode
        val engine = state
        EngineSupport.checkThread()
        if (engine.readMode != readMode) {
            engine.readMode = readMode
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. readMode=$readMode"
                logger.pipeline.log(debug, logger.tag, message)
            }
            ApiResult.refresh(engine, "readModeChanged")
        }
    }

    /**
     * The comparison is !=, which in Kotlin is equals, so an equal but distinct calculator
     * instance leaves the state untouched and triggers no refresh.
     */
    fun setScalesCalculator(calculator: ScalesCalculator) {
        scalesCalculator.value = calculator
        val engine = state
        EngineSupport.checkThread()
        if (engine.scalesCalculator != calculator) {
            engine.scalesCalculator = calculator
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. scalesCalculator=$calculator"
                logger.pipeline.log(debug, logger.tag, message)
            }
            ApiResult.refresh(engine, "scalesCalculatorChanged")
        }
    }

    /**
     * As with animationSpec, the flag is stored and logged, with no refresh.
     */
    fun setThreeStepScale(threeStepScale: Boolean) {
        this.threeStepScale.value = threeStepScale
        val engine = state
        EngineSupport.checkThread()
        if (engine.threeStepScale != threeStepScale) {
            engine.threeStepScale = threeStepScale
            val logger = engine.config
            val debug = LogLevel.Debug
            if (debug >= logger.level) {
                val message = "ZoomableEngine. threeStepScale=$threeStepScale"
                logger.pipeline.log(debug, logger.tag, message)
            }
        }
    }

    override fun toString(): String {
        // Built from the flows' current values, not read from the state directly.
        return "ZoomableEngine(" +
                "containerSize=${android.support.v4.media.session.a_2.v0(containerSizeAlias.value.packed)}, " +
                "contentSize=${android.support.v4.media.session.a_2.v0(contentSizeAlias.value.packed)}, " +
                "contentOriginSize=${android.support.v4.media.session.a_2.v0(contentOriginSizeAlias.value.packed)}, " +
                "contentScale=${EngineSupport.contentScaleName(contentScaleAlias.value)}, " +
                "alignment=${AlignmentText.describe(alignmentAlias.value)}, " +
                "minScale=${com.bumptech.glide.c_2.j(minScaleAlias.value)}, " +
                "mediumScale=${com.bumptech.glide.c_2.j(mediumScaleAlias.value)}, " +
                "maxScale=${com.bumptech.glide.c_2.j(maxScaleAlias.value)}, " +
                "transform=${TransformText.describe(transformAlias.value)}" +
                ")"
    }
}
