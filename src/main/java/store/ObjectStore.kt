package store

import objects.ObjectBus

/**
 * The latest copy of each loaded object (an illust, a novel, a user), kept by class and id, so
 * that screens opened by id show it at once. Each change is published on [ObjectBus].
 */
object ObjectStore {
    private val objects = HashMap<Pair<Class<*>, Long>, Any>()

    /** The stored object of [type] with [id], or null. */
    @JvmStatic
    @Synchronized
    fun get(type: Class<*>, id: Long): Any? = objects[type to id]

    /** The stored object of [type] with [id], typed, or null. */
    @JvmStatic
    fun <T : Any> find(type: Class<T>, id: Long): T? = type.cast(get(type, id))

    /** Keeps [value] as the object of its class with [id] and tells the observers of that key. */
    @JvmStatic
    fun put(id: Long, value: Any) {
        synchronized(this) {
            objects[value.javaClass to id] = value
        }
        ObjectBus.publish(value.javaClass, id, value)
    }
}
