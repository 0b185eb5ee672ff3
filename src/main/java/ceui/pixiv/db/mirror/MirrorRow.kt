/*
 * Pairs one bookmark row with its tag entities as a single value.
 */
package ceui.pixiv.db.mirror

data class MirrorRow(
    val row: BookmarkRow,
    val tags: List<BookmarkMirrorTagEntity>,
)
