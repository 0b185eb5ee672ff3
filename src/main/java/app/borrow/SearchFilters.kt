package app.borrow

/**
 * The filters of an artwork search as the search calls send them (see ApiClient.popularPreview
 * and plainSearch): the query as typed, the bookmark range, the date range, the AI filter, the
 * duration, the language and the size ranges; null leaves a filter out.
 */
data class SearchFilters(
    val plainKeyword: String? = null,
    val bookmarkMin: Int? = null,
    val bookmarkMax: Int? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val aiFilter: Int? = null,
    val duration: String? = null,
    val language: String? = null,
    val widthMin: Int? = null,
    val widthMax: Int? = null,
    val heightMin: Int? = null,
    val heightMax: Int? = null,
)
