package feed

import app.network.base.FeedItem
import response.StepLevel

/** The heading row of a chunk, above its translators' rows. */
data class ChunkCell(val chunk: StepLevel.Chunk) : FeedItem {
    override fun key(): Any = chunk
}
