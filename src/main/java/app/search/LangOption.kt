package app.search

import pg.b_2

/**
 * A language choice pairing a code string with its name.
 */
data class LangOption(
    @b_2("code") val code: String,
    @b_2("name") val name: String,
)
