package app.search

/**
 * The illust search's bookmark and view count presets: a preset is picked only when all four
 * bounds match exactly (null leaves that bound open). No presets are known yet.
 */
enum class BookmarkRange2(
    val minBookmarks: Int?,
    val maxBookmarks: Int?,
    val minViews: Int?,
    val maxViews: Int?,
) {
    ;
}
