package ceui.lisa.network

import com.google.gson.annotations.SerializedName

/**
 * A post of the community feed as the server sends it: its author, text, the artwork it shares
 * (if any), its like and comment counts and whether the signed-in user liked it.
 */
data class PlazaItem(
    val id: Long,
    @SerializedName("uid")
    val authorId: Long,
    val display_name: String?,
    val text: String?,
    val illust: PlazaIllustRef?,
    val like_count: Int,
    val comment_count: Int,
    val liked: Boolean?,
    val ts: Long,
)
