package novel

import app.download2.NovelItem
import app.network.response.Illust
import app.network.response.searchTagsOf
import com.google.gson.annotations.SerializedName
import novels.NovelSeries
import java.io.Serializable

/**
 * A novel as the artwork site's web API sends it, read and written by Gson (every field has a
 * default, so Gson builds it through the no-argument constructor). The cover, author and tags
 * have the same shapes as an artwork's.
 */
data class Novel(
    val id: Long = 0L,
    val title: String? = null,
    /** HTML: line breaks as `<br />`, links as anchors. */
    val caption: String? = null,
    @SerializedName("image_urls")
    val imageUrls: Illust.ImageUrls? = null,
    val user: Illust.User? = null,
    val tags: List<Illust.Tag>? = null,
    val series: NovelSeries? = null,
    @SerializedName("text_length")
    val textLength: Int? = null,
    /** The publication time as the API writes it (ISO 8601). */
    @SerializedName("create_date")
    val publishTime: String? = null,
    @SerializedName("is_bookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("total_bookmarks")
    val bookmarkCount: Int? = null,
    /** 2 marks a work made with AI. */
    @SerializedName("novel_ai_type")
    val novelAiType: Int = 0,
) : Serializable {

    /** Whether the work is marked as made with AI, which the content filter acts on. */
    val isFlagged: Boolean
        get() = novelAiType == 2

    /**
     * The tags as one string for matching, each as "*#name," (a translated name too, where the tag
     * has one): "*#R-18," is in it exactly when a tag is named R-18.
     */
    val searchTags: String
        get() = searchTagsOf(tags)

    /** The novel as a list row. */
    fun toItem(): NovelItem = NovelItem(this)
}
