/*
 * Ignores the drawable and always returns an EngineSubsamplingResult. It wraps an EngineRequest
 * built from the loader and request.key, together with an ImageSize holding the request's width,
 * height and MIME type. All instances are equal and share one hash code, since both depend only on
 * the class.
 */
package app.sketch.view

import android.graphics.drawable.Drawable
import android.support.v4.media.session.a_2
import app.viewer.ImageLoader
import engine.EngineRequest
import subsampling.SubsamplingImageGenerator as SubsamplingGenerator
import imaging.ImageRequest
import subsampling.EngineSubsamplingRequest
import subsampling.EngineSubsamplingResult
import subsampling.ImageSize

class EngineSubsamplingGenerator : SubsamplingGenerator {
    // 生成分块图像
    override fun generate(imageLoader: ImageLoader, request: ImageRequest, drawable: Drawable?): Any? {
        val engineRequest = EngineRequest(imageLoader, request.key)
        // Width, then height, from request.imageInfo.size go to a_2.C, and the MIME type is stored
        // alongside.
        val size = ImageSize(a_2.C(request.imageInfo.size.width, request.imageInfo.size.height), request.imageInfo.mimeType)
        return EngineSubsamplingResult(EngineSubsamplingRequest(engineRequest, size))
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other != null && EngineSubsamplingGenerator::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return EngineSubsamplingGenerator::class.hashCode()
    }

    override fun toString(): String = "EngineSketchViewSubsamplingImageGenerator"
}
