package app.network.base

/** One loaded page: its [items] and the key of the next page (null when it is the last). */
data class LoadResult(val items: List<Any>, val nextKey: String?)
