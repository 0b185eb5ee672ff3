/*
 * Pairs a decoded image's size with its MIME type for printing.
 */
package app.image.decode

import common.Size

data class ImageInfo(
    val size: Size,
    val mimeType: String
) {
    override fun toString(): String = "ImageInfo(size=$size, mimeType='$mimeType')"
}
