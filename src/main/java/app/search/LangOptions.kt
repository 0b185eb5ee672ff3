package app.search

import pg.b_2

/**
 * Defaults to an empty list when no options are given.
 */
data class LangOptions(
    @b_2("options") val options: List<LangOption> = emptyList()
)
