package app.network.response

import app.download2.IllustItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An artwork (illustration, manga or ugoira) as the artwork site's web API sends it, read and
 * written by Gson (every field has a default, so Gson builds it through the no-argument
 * constructor). It travels in intents and bundles, so it is Serializable.
 */
data class Illust(
    val id: Long = 0L,
    val title: String? = null,
    /** "illust", "manga" or "ugoira" (see IllustType). */
    val type: String? = null,
    @SerializedName("image_urls")
    var imageUrls: ImageUrls? = null,
    val user: User? = null,
    val tags: List<Tag>? = null,
    @SerializedName("page_count")
    val pageCount: Int = 0,
    @SerializedName("total_view")
    val totalView: Int? = null,
    @SerializedName("total_bookmarks")
    val totalBookmarks: Int? = null,
    /** Null where the site did not say. */
    @SerializedName("is_bookmarked")
    val isBookmarked: Boolean? = null,
    /** 2 marks a work made with AI. */
    @SerializedName("illust_ai_type")
    val aiType: Int = 0,
    /** A ranking's score for this work, where a ranking gave one. */
    val score: Float = 0f,
    /** The age restriction: 0 for all ages, above 0 for restricted works; null where not sent. */
    @SerializedName("x_restrict")
    val restrictLevel: Int? = null,
    /** The publication time as the API writes it (ISO 8601). */
    @SerializedName("create_date")
    val createDate: String? = null,
    /** The work's description (may hold HTML); null where not sent. */
    val caption: String? = null,
    /** The first image's size in pixels. */
    val width: Int = 0,
    val height: Int = 0,
    /** A one-page work's original image; empty for works of several pages. */
    @SerializedName("meta_single_page")
    val singlePage: SinglePage? = null,
    /** The pages of a work of several pages; empty for a one-page work. */
    @SerializedName("meta_pages")
    val pages: List<Page>? = null,
    /** Whether the signed-in user muted this work; null where not sent. */
    @SerializedName("is_muted")
    val isMuted: Boolean? = null,
) : Serializable {

    /** Only the images, under the API's own name for them. */
    constructor(image_urls: ImageUrls?) : this(imageUrls = image_urls)

    val isUgoira: Boolean
        get() = IllustType.GIF == type

    /** The bookmark count (total_bookmarks), null where the site sent none. */
    val bookmarkCount: Int?
        get() = totalBookmarks

    /** The like count shown on the detail page: the bookmark count (total_bookmarks). */
    val likeCount: Int?
        get() = totalBookmarks

    val isAi: Boolean
        get() = aiType == 2

    /**
     * The tags as one string for matching, each as "*#name," (a translated name too, where the tag
     * has one): "*#R-18," is in it exactly when a tag is named R-18.
     */
    val searchTags: String
        get() = searchTagsOf(tags)

    /**
     * Whether a download of the work is written straight to a file of the app (an ugoira, one file
     * whose frames are put together later) rather than into the shared picture collection.
     */
    fun usesDirectFile(): Boolean = isUgoira

    /**
     * The address of every page, from [first], the first page's: the site names the pages of a
     * work alike, only the page number after "_p" differs.
     */
    fun pageUrls(first: String): List<String> {
        val count = maxOf(1, pageCount)
        if (count == 1 || !first.contains("_p0")) return listOf(first)
        return (0 until count).map { first.replace("_p0", "_p$it") }
    }

    /** A copy with that score. */
    fun withScore(score: Float): Illust = copy(score = score)

    /** A copy with that bookmark state. */
    fun withBookmarked(bookmarked: Boolean): Illust = copy(isBookmarked = bookmarked)

    /** The work as a list row. */
    fun toItem(): IllustItem = IllustItem(this)

    /** The sizes of the work's first image. */
    data class ImageUrls(
        @SerializedName("square_medium")
        val squareMedium: String? = null,
        val medium: String? = null,
        val large: String? = null,
        val original: String? = null,
    ) : Serializable {
        /** Only the original size, at url. */
        constructor(original: String?) : this(null, null, null, original)
    }

    /** A one-page work's original image address. */
    data class SinglePage(
        @SerializedName("original_image_url")
        val originalUrl: String? = null,
    ) : Serializable

    /** One page of a work of several pages: its image addresses. */
    data class Page(
        @SerializedName("image_urls")
        val imageUrls: ImageUrls? = null,
    ) : Serializable

    /** The artist as the work carries it. */
    data class User(
        val id: Long = 0L,
        val name: String? = null,
        /** Whether the signed-in user follows this artist; null where the site did not say. */
        @SerializedName("is_followed")
        val isFollowed: Boolean? = null,
        /** The avatar's addresses by size (px_16x16, px_50x50, px_170x170, medium); null where not sent. */
        @SerializedName("profile_image_urls")
        val profileImageUrls: Map<String, String>? = null,
        /** The artist's account name (the @handle); null where not sent. */
        val account: String? = null,
    ) : Serializable

    /** A tag of the work, with its translation where the site has one. */
    data class Tag(
        val name: String? = null,
        @SerializedName("translated_name")
        val translatedName: String? = null,
    ) : Serializable
}

/**
 * Tags as one string for matching, each as "*#name," (a translated name too, where the tag has
 * one): "*#R-18," is in it exactly when a tag is named R-18.
 */
fun searchTagsOf(tags: List<Illust.Tag>?): String {
    val text = StringBuilder()
    for (tag in tags.orEmpty()) {
        if (tag.name != null) text.append("*#").append(tag.name).append(',')
        if (tag.translatedName != null) text.append("*#").append(tag.translatedName).append(',')
    }
    return text.toString()
}
