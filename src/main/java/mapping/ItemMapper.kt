package mapping

import app.network.response.Illust

/** One entry of the discovery feed. */
data class DiscoveryItem(val id: Long, val title: String?, val imageUrl: String?)

/** Maps web API illusts to discovery entries. */
object ItemMapper {
    @JvmStatic
    fun map(items: Any?): List<DiscoveryItem> = (items as? List<*>).orEmpty()
        .filterIsInstance<Illust>()
        .map { DiscoveryItem(it.id, it.title, it.imageUrls?.medium) }
}
