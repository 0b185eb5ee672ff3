package app.search

/**
 * One set of search conditions: the sort order, the keyword and every filter of the search
 * screen. The feed settings build one with defaults for all but the sort, threshold and AI
 * filter; the search screen's state is moved in and out of it by [SearchStateBridge].
 */
data class SearchQuery internal constructor(
    val sortKey: String = "popular_desc",
    val queryText: String = "",
    internal val bookmarkRange: BookmarkRangeSpec? = null,
    val bookmarkThreshold: BookmarkThreshold = BookmarkThreshold.None,
    val target: SearchTarget? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val aiFilter: AiFilter = AiFilter.All,
    val safety: SafetyFilter = SafetyFilter.All,
    val orientation: OrientationFilter? = null,
    val illustType: IllustType = IllustType.IllustAndMangaAndUgoira,
    internal val bodyLength: BodyLengthSpec? = null,
    val searchTags: Boolean = false,
    val searchTitle: Boolean = false,
    val searchCaption: Boolean = false,
    val mode: SearchMode = SearchMode.PartialMatchForTags,
    val bookmarkRange2: BookmarkRange2? = null,
    val tagFilter: Any? = null,
    val pageLimit: Any? = null,
    val dateFilter: Any? = null,
)
