package app.cell2

import com.google.gson.annotations.SerializedName

/** A creator's post as the fanbox API sends it (the fields that the cells show). */
class FanboxPost(
    val id: String? = null,
    val creatorId: String? = null,
    val title: String? = null,
    val user: FanboxUser? = null,
    val publishedDatetime: String? = null,
    val feeRequired: Int = 0,
    val isRestricted: Boolean = false,
    val excerpt: String? = null,
    val tags: List<String>? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    @SerializedName("coverImageUrl")
    private val coverImage: String? = null,
) {
    /** The cover's url; empty when the post has none. */
    val coverImageUrl: String
        get() = coverImage.orEmpty()
}

/** The account behind a post. */
class FanboxUser(
    val userId: String? = null,
    val name: String? = null,
    val iconUrl: String? = null,
)

/** A creator's support plan. */
class FanboxPlan(
    val id: String? = null,
    val title: String? = null,
    val fee: Int = 0,
    val description: String? = null,
    val coverImageUrl: String? = null,
)

/** A creator, known by the id of their page (fanbox.cc/@creatorId). */
class FanboxCreator(
    val creatorId: String? = null,
    val user: FanboxUser? = null,
)

/** A picture in a post's body; width and height are 0 when unknown. */
class FanboxImage(
    val id: String? = null,
    val url: String? = null,
    val originalUrl: String? = null,
    val thumbnailUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)
