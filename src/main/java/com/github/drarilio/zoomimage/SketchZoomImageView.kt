/*
 * Extends the zoom image view with an ordered list of subsampling image generators. By default the
 * list holds the two built-in generators, and caller-supplied generators are placed ahead of them
 * when set. The view also holds the current subsampling request, which only setSubsamplingImage
 * changes, and it can post a refresh when the view is attached to a window.
 */
package com.github.drarilio.zoomimage

import android.content.Context
import android.util.AttributeSet
import subsampling.SubsamplingImageGenerator
import app.sketch.view.AnimatableSubsamplingGenerator
import app.sketch.view.EngineSubsamplingGenerator
import app.sketch.view.SketchZoomImageViewBase
import app.zoomcore.ZoomConfig
import subsampling.EngineSubsamplingRequest

/**
 * Based on [SketchZoomImageViewBase], with the default subsampling image generators enabled
 */
open class SketchZoomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SketchZoomImageViewBase(context, attrs, defStyle) {

    /**
     * 默认的图像分块生成器
     */
    val defaultSubsamplingImageGenerators: List<SubsamplingImageGenerator> =
        listOf(
            AnimatableSubsamplingGenerator(), EngineSubsamplingGenerator()
        )

    /**
     * 获取启用中的图像分块生成器。默认包含：[AnimatableSubsamplingGenerator]、[EngineSubsamplingGenerator]。
     */
    var activeSubsamplingImageGenerators: List<SubsamplingImageGenerator> =
        defaultSubsamplingImageGenerators
        /**
         * Only the two setters below replace this list, and each builds a new list, so the default
         * list is never modified.
         */
        private set

    /** The zoom engine's logger. */
    val logger: ZoomConfig = ZoomConfig()

    /** The image to show in tiles, as the generators made it (null: none). */
    var subsamplingImage: EngineSubsamplingRequest? = null
        private set

    /**
     * Stores the request with no further action; the setter on the property is private, so this is
     * the outside way to change it.
     */
    fun setSubsamplingImage(image: EngineSubsamplingRequest?) {
        subsamplingImage = image
    }

    private var pendingRefresh: Boolean = false

    /**
     * The flag is cleared before posting, so one pending request yields one refresh; posting runs
     * refresh() after the current attach pass rather than inside it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingRefresh) {
            pendingRefresh = false
            post {
                refresh()
            }
        }
    }

    /**
     * 动态设置分块图生成器，默认生成器 [defaultSubsamplingImageGenerators] 追加在其后
     */
    fun setSubsamplingImageGenerators(imageGenerators: List<SubsamplingImageGenerator>?) {
        // A null list counts as empty, so the result is just the defaults. Passing [g] gives [g,
        // Animatable, Engine], and a later call with [h] gives [h, Animatable, Engine]; it never
        // adds to the earlier custom list.
        this.activeSubsamplingImageGenerators =
            (imageGenerators ?: listOf()) + defaultSubsamplingImageGenerators
    }

    /**
     * 动态设置分块图生成器，默认生成器 [defaultSubsamplingImageGenerators] 追加在其后
     */
    fun setSubsamplingImageGenerators(vararg subsamplingImageGenerators: SubsamplingImageGenerator) {
        // This is the vararg form of the same rule; calling it with no arguments restores the
        // default list.
        this.activeSubsamplingImageGenerators =
            subsamplingImageGenerators.toList() + defaultSubsamplingImageGenerators
    }
}
