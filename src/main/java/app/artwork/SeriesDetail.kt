package app.artwork

import app.network.response.Illust
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A manga or novel series as the artwork site's web API describes it. */
data class SeriesDetail(
    val id: Long = 0L,
    val title: String? = null,
    @SerializedName("user")
    val author: Illust.User? = null,
    /** Whether the series is on the user's watch list; null where the site did not say. */
    @SerializedName("watchlist_added")
    val isFavorite: Boolean? = null,
    /** The number of episodes; null where the site did not say. */
    @SerializedName("content_count", alternate = ["series_work_count"])
    val contentCount: Int? = null,
) : Serializable
