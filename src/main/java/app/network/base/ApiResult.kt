package app.network.base

/**
 * One page that a [PagingSource] loaded: its [data] and the key of the next page, null when this
 * page is the last.
 */
data class ApiResult<out T>(
    val data: T,
    val nextPageUrl: String?,
)
