package ceui.pixiv.db.mirror

/** The kind of work a bookmark shelf holds; [code] is the value stored in the mirror tables. */
enum class ContentType(val code: Int) {
    ILLUST(0),
    NOVEL(1);

    /** The lowercase name used in shelf keys, "illust" or "novel". */
    fun label(): String = name.lowercase()

    /** The API path of this kind's bookmark list. */
    fun path(): String = "user/bookmarks/${label()}"
}
