package entities

import app.network.response.Illust
import java.io.Serializable

/** A comment on a work: its text and the user who wrote it. */
data class Comment(
    val id: Long = 0L,
    val comment: String? = null,
    val user: Illust.User = Illust.User()
) : Serializable
