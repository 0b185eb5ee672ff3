package app.search

/**
 * The drawing tools that illusts of a search can be filtered by, as the search options list them.
 */
data class ToolSection(
    val tools: List<String> = emptyList(),
)
