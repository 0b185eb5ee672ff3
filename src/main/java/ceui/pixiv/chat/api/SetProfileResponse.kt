package ceui.pixiv.chat.api

/**
 * A reply without display_name still builds, with display_name left null.
 */
data class SetProfileResponse(
    val ok: Boolean,
    val display_name: String? = null,
)
