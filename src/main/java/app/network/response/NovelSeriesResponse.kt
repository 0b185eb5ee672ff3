package app.network.response

import com.google.gson.annotations.SerializedName
import novel.Novel
import novels.NovelSeries

/**
 * One page of a novel series as the web API sends it: the series (its detail), a page of its
 * novels in series order and the URL of the next page (null on the last).
 */
data class NovelSeriesResponse(
    @SerializedName("novel_series_detail")
    val detail: NovelSeries? = null,
    val novels: List<Novel>? = null,
    @SerializedName("next_url")
    val nextUrl: String? = null,
)
