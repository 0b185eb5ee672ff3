package cache

import app.network.response.Illust

/** The illusts that the feed sync has seen, by id, as last synced. */
object IllustCache {
    @JvmField
    val illusts = HashMap<Long, Illust>()
}
