package response

import app.network.response.Illust

/** A response of chunks, each with its translators. */
class StepLevel(val items: List<Chunk>) {
    data class Chunk(val translators: List<Illust.User>)
}
