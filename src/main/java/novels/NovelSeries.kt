package novels

import app.network.response.Illust
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A novel series: its [id] and [title]; as the series endpoint sends it also the number of its
 * novels ([novelCount]), its author and whether it is on the signed-in user's watchlist.
 */
data class NovelSeries(
    val id: Long,
    val title: String? = null,
    @SerializedName("content_count")
    val novelCount: Int = 0,
    val user: Illust.User? = null,
    @SerializedName("watchlist_added")
    val watchlistAdded: Boolean = false,
) : Serializable
