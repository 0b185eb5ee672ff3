package ceui.pixiv.db.mirror

/** Whether a bookmark is public or private (the API's restrict value). */
enum class Visibility {
    PUBLIC,
    PRIVATE,
}
