package ceui.pixiv.actions

/** Whether a new bookmark is public or private, as the site's restrict parameter ([value]). */
enum class BookmarkRestrict(val value: String) {
    PUBLIC("public"),
    PRIVATE("private");

    companion object {
        /** The restrict that new bookmarks get. */
        @Volatile
        var selected: BookmarkRestrict = PUBLIC

        fun current(): BookmarkRestrict = selected
    }
}
