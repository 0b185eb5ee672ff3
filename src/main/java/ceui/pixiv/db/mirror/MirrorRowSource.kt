package ceui.pixiv.db.mirror

/** Pages through one shelf's bookmarks on the site, newest first (see [createPager]). */
interface MirrorRowSource {
    /** The first page when [nextUrl] is null, else the page at [nextUrl]. */
    suspend fun fetchBookmarks(nextUrl: String?): BookmarkPage
}

/** One page of a shelf: its rows and the URL of the next page, null on the last page. */
data class BookmarkPage(
    val nextUrl: String?,
    val rows: List<LazyMirrorRow>,
)

/**
 * A bookmarked work of a page whose stored row is built only when the sync writes it: [fetch]
 * takes the row's bookmark sequence number, the shelf's generation and the sync time.
 */
class LazyMirrorRow(
    val illustId: Long,
    private val fetch: (Long, Int, Long) -> MirrorRow,
) {
    fun build(seq: Long, generation: Int, syncedAt: Long): MirrorRow = fetch(seq, generation, syncedAt)
}
