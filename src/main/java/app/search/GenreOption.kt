package app.search

import pg.b_2

/**
 * A genre choice with a numeric id and its label text.
 */
data class GenreOption(
    @b_2("id") val id: Int,
    @b_2("label") val label: String,
)
