package readerprefs

/** The reader's themes, stored under "r_theme_id" by [id]. */
enum class ReaderTheme(val id: String) {
    DAY("day"),
    NIGHT("night"),
}
