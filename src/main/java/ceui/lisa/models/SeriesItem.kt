package ceui.lisa.models

/** One series offered in the cross-series picker. */
data class SeriesItem(val id: Long, val title: String?)
