package app.search

import pg.b_2

/**
 * Defaults to an empty list when no options are given.
 */
data class GenreOptions(
    @b_2("options") val options: List<GenreOption> = emptyList()
)
