package gallery

/** The kind of a user's works that the works pages list: novels, manga, or illustrations. */
enum class WorkType {
    ILLUST,
    MANGA,
    NOVEL,
}
