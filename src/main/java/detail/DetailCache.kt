package detail

import java.util.concurrent.ConcurrentHashMap

/** The items of illusts' detail pages as last built, by illust id. */
object DetailCache {
    @JvmField
    val items = ConcurrentHashMap<Long, List<Any>>()
}
