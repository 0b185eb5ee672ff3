package readerdata

import com.google.gson.annotations.SerializedName

/**
 * A novel text's images as the site's novel content sends them: [images] the artworks that
 * [pixivimage:id-index] tags show ("id" or "id-index" keys), [linkImages] the images uploaded with
 * the text ([uploadedimage:id] tags, keyed by id).
 */
class ReaderContent(
    @SerializedName("illusts") private val images: Map<String, ImageEntry>? = null,
    @SerializedName("images") private val linkImages: Map<String, LinkImage>? = null,
) {
    fun images(): Map<String, ImageEntry>? = images
    fun linkImages(): Map<String, LinkImage>? = linkImages
}

/** An artwork shown in a novel text. */
class ImageEntry(@SerializedName("illust") private val record: Record? = null) {
    fun record(): Record? = record

    /** The artwork's image sizes. */
    class Record(@SerializedName("images") private val urls: Urls? = null) {
        fun urls(): Urls? = urls
    }

    /** One image's URL by size. */
    class Urls(
        private val large: String? = null,
        private val regular: String? = null,
        private val medium: String? = null,
        private val small: String? = null,
        private val thumbnail: String? = null,
    ) {
        fun large(): String? = large
        fun regular(): String? = regular
        fun medium(): String? = medium
        fun small(): String? = small
        fun thumbnail(): String? = thumbnail
    }
}

/** An image uploaded with a novel text: its URL by size ("240mw", "480mw", "1200x1200", "original"). */
class LinkImage(private val urls: Map<String, String>? = null) {
    fun urls(): Map<String, String>? = urls
}
