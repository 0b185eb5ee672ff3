/*
 * Wraps a cached image and optional extras, with equality and hashing based on both and a cost
 * taken from the image's byte count.
 */
package image.cache

import app.viewer.ViewerImage

class ImageCacheValue(
    val image: ViewerImage,
    val extras: Map<Any?, Any?>?,
) {
    /**
     * Computed once at construction and left out of equals and hashCode.
     */
    val cost: Long = image.byteCount()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCacheValue) return false
        if (image != other.image) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = result * 31 + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageCacheValue(image=$image, extras=$extras)"
    }
}
