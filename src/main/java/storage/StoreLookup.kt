package storage

import java.util.concurrent.ConcurrentHashMap

/** The latest copy of each object, by its class and id, so lists show the newest state. */
object StoreLookup {

    private val store = ConcurrentHashMap<Pair<Class<*>, Long>, Any>()

    /** Keeps [value] as the latest copy of the [type] object with [id]. */
    @JvmStatic
    fun put(type: Class<*>, id: Long, value: Any) {
        store[type to id] = value
    }

    /** The latest copy of the [type] object with [id], or null when none is kept. */
    @JvmStatic
    fun find(type: Class<*>, id: Long): Any? = store[type to id]
}
