package model

/** The kind of a saved work; each kind may have its own file name template. */
enum class ContentType {
    Illust,
    Manga,

    /** An animated work, saved as an archive, GIF or video whose extension the name must carry. */
    Ugoira,
    Novel,
}
