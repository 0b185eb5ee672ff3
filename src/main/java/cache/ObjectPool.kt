package cache

import app.network.response.Illust
import store.ObjectStore

/** Keeps freshly loaded illusts and users as the latest copies in [ObjectStore]. */
object ObjectPool {

    /**
     * Keeps [value] (an Illust or an Illust.User) as the latest copy of its object; with
     * [keepExisting] a copy stored already stays.
     */
    @JvmStatic
    fun update(value: Any, keepExisting: Boolean) {
        val id = when (value) {
            is Illust -> value.id
            is Illust.User -> value.id
            else -> throw IllegalArgumentException("no id for ${value.javaClass.name}")
        }
        if (keepExisting && ObjectStore.get(value.javaClass, id) != null) return
        ObjectStore.put(id, value)
    }
}
