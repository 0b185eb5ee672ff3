package items

import app.download2.IllustItem
import app.network.response.Illust

/** Builds the rows of a list of works. */
object BlockType {
    fun factory(list: List<Illust>?): List<IllustItem> = list.orEmpty().map { IllustItem(it) }
}
