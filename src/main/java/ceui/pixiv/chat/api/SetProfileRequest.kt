package ceui.pixiv.chat.api

/** Request to change the user's display name. */
data class SetProfileRequest(
    val uid: Long,
    val ts: Long,
    val display_name: String,
)
