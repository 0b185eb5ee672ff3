package entities

import app.network.response.Illust
import java.io.Serializable

/** A comment on a work: its text, the user who wrote it and when (ISO-8601). */
data class Comment(
    val id: Long = 0L,
    val comment: String? = null,
    val user: Illust.User = Illust.User(),
    val date: String? = null,
) : Serializable

/** A page of a work's comments, as the web API's comment list sends it. */
data class CommentsResponse(val comments: List<Comment>? = null)
