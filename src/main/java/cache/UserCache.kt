package cache

import app.network.response.Illust
import store.ObjectStore

/** The latest copy of each loaded user, kept in the [ObjectStore] by id. */
object UserCache {
    /**
     * Stores [user] under its id; with [keepExisting], a copy that is already stored is kept
     * instead.
     */
    @JvmStatic
    fun update(user: Illust.User, keepExisting: Boolean) {
        if (keepExisting && ObjectStore.get(Illust.User::class.java, user.id) != null) return
        ObjectStore.put(user.id, user)
    }
}
