package model

import app.network.response.Illust
import com.google.gson.annotations.SerializedName

/** The site's hot tags (v1/trending-tags/{type}): each tag with an artwork that has it. */
data class HotTagsResponse(
    @SerializedName("trend_tags")
    val trendTags: List<TrendTag>? = null,
) {
    data class TrendTag(
        val tag: String? = null,
        @SerializedName("translated_name")
        val translatedName: String? = null,
        val illust: Illust? = null,
    )
}
