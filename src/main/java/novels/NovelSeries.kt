package novels

/** A novel series: its [id] and [title]. */
data class NovelSeries(val id: Long, val title: String? = null)
