package app.search

import pg.b_2

/**
 * Both sections are nullable and default to null, so either may be absent.
 */
data class SearchOptionsResponse(
    @b_2("illust") val illust: NovelPageLoader? = null,
    @b_2("novel") val novel: NovelPageLoader? = null,
)
