package model

import java.time.Instant

/**
 * What a file name template can read of a work being saved: [page] is the index of the saved page
 * (null for a single file) of [pages]; the series fields stay null outside a series, and the size
 * fields when it is unknown.
 */
data class ItemMeta(
    val id: Long,
    val title: String,
    val author: Author,
    val pages: Int,
    val page: Int? = null,
    val created: Instant,
    val series: String? = null,
    val seriesOrder: Int? = null,
    val chapters: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val flags: Set<MetaFlag> = emptySet(),
) {
    /** The work's author. */
    data class Author(val id: Long, val name: String)
}
