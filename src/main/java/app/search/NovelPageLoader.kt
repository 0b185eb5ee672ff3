package app.search

/**
 * One content kind's part of the search options ([SearchOptionsResponse.illust] or
 * [SearchOptionsResponse.novel]): the languages, the genres (novels), the unit that text length
 * is counted in (novels) and the drawing tools (illusts). A part the server leaves out is null.
 */
data class NovelPageLoader(
    val langs: LangOptions? = null,
    val genres: GenreOptions? = null,
    val text: String? = null,
    val toolSection: ToolSection? = null,
)
