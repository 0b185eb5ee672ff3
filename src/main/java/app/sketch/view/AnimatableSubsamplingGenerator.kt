/*
 * Returns an AnimatableSubsamplingResult only when the drawable, passed through d_2.r, comes back
 * Animatable, and null in every other case. Equality and hash code depend only on the class, so
 * all instances count as the same generator.
 */
package app.sketch.view

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.viewer.ImageLoader
import com.bumptech.glide.d_2
import subsampling.SubsamplingImageGenerator as SubsamplingGenerator
import imaging.ImageRequest
import subsampling.AnimatableSubsamplingResult

class AnimatableSubsamplingGenerator : SubsamplingGenerator {
    // 生成动图分块图像
    override fun generate(imageLoader: ImageLoader, request: ImageRequest, drawable: Drawable?): Any? {
        val unwrap = d_2.r(drawable)
        // Any value that is not Animatable, null included, gives null.
        val pair = if (unwrap is Animatable) {
            AnimatableSubsamplingResult()
        } else {
            null
        }
        return pair
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other != null && AnimatableSubsamplingGenerator::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return AnimatableSubsamplingGenerator::class.hashCode()
    }

    override fun toString(): String = "AnimatableSketchViewSubsamplingImageGenerator"
}
