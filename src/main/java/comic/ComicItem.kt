package comic

/** A comic list row: the [work] it shows. */
data class ComicItem(val work: ComicWork)

/** A comic series on the comic site. */
data class ComicWork(
    val id: Long = 0L,
    val title: String? = null
)
