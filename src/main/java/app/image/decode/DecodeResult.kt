/*
 * Carries a decoded image together with its info, data source, resize, optional transform names
 * and optional extras. transform builds a copy that swaps in a new image and lets the caller edit
 * the transform list through a SnapshotManifest, keeping every other field.
 */
package app.image.decode

import image.Image
import resize.Resize
import source.DataFrom

/**
 * Represents the result of an image decoding operation.
 */
data class DecodeResult(
    val image: Image,

    val imageInfo: ImageInfo,

    /**
     * Where the image data came from.
     */
    val dataFrom: DataFrom,

    val resize: Resize,

    val transformeds: List<String>?,

    val extras: Map<String,String>?
) {
    companion object {
        @JvmStatic
        fun transform(result: DecodeResult, image: Image, block: (SnapshotManifest) -> Unit): DecodeResult {
            val imageInfo = result.imageInfo
            val dataFrom = result.dataFrom
            val resize = result.resize
            // The list is copied before block runs, so edits made inside block never reach the
            // original result's list; null stays null unless block assigns a list.
            val transformeds = result.transformeds?.toMutableList()
            val extras = result.extras?.toMutableMap()
            val modifier = SnapshotManifest()
            modifier.resumeTransforms = transformeds
            block(modifier)
            return DecodeResult(image, imageInfo, dataFrom, resize, modifier.resumeTransforms?.toList(), extras?.toMap())
        }
    }
}
