/*
 * Page element that places one image between top and bottom and ties it to an absolute character
 * range.
 */
package app.reader.model

/**
 * The secondary constructor fixes imageType to UploadedImage, pageIndexInIllust to 0 and isMix to
 * false, and data-class equality compares those values too.
 */
data class ImageLayout(
    val top: Float,
    val bottom: Float,
    val absoluteCharStart: Int,
    val absoluteCharEnd: Int,
    val imageType: ImageType,
    val resourceId: Long,
    val pageIndexInIllust: Int,
    val imageUrl: String?,
    val isMix: Boolean,
) : PageElement() {

    // Uploaded image: first page of the illust, not a mix
    constructor(
        top: Float,
        bottom: Float,
        absoluteCharStart: Int,
        absoluteCharEnd: Int,
        resourceId: Long,
        imageUrl: String?,
    ) : this(top, bottom, absoluteCharStart, absoluteCharEnd, ImageType.UploadedImage, resourceId, 0, imageUrl, false)

    /**
     * Prints under the name Image and lists all nine properties.
     */
    override fun toString(): String =
        "Image(top=$top, bottom=$bottom, absoluteCharStart=$absoluteCharStart, " +
            "absoluteCharEnd=$absoluteCharEnd, imageType=$imageType, resourceId=$resourceId, " +
            "pageIndexInIllust=$pageIndexInIllust, imageUrl=$imageUrl, isMix=$isMix)"
}
