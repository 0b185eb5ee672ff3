package ceui.pixiv.db.mirror

import novel.Novel

/**
 * Shared body of the row builders of a page, chosen by [kind]: 1 builds the row of the novel
 * [payload] through the [ShelfRowSource] in [source].
 */
class MirrorEntryMapper(
    private val source: Any,
    private val kind: Int,
    private val payload: Any?,
) : (Long, Int, Long) -> MirrorRow {

    override fun invoke(seq: Long, generation: Int, syncedAt: Long): MirrorRow = when (kind) {
        1 -> (source as ShelfRowSource).createRow(payload as Novel, seq, generation, syncedAt)
        else -> throw IllegalStateException("no row builder of kind $kind")
    }
}
