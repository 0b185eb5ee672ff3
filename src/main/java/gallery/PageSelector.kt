package gallery

/**
 * Moves a user's works list to a page: [offset] is the first work's index (30 works a page),
 * [date] the date that the jump looked for, or null for a jump by page number.
 */
fun interface PageSelector {
    fun jumpTo(offset: Int, date: String?)
}
