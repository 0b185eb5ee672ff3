package store

import app.network.response.Illust

/** The latest copy of each synced illust; published copies go to the [ObjectStore]. */
object IllustStore {
    private val tracked = HashMap<Long, Illust>()

    /** Keeps [illust] as the latest copy, telling its observers only when [notify] is set. */
    @JvmStatic
    fun refresh(illust: Illust, notify: Boolean) {
        synchronized(tracked) { tracked[illust.id] = illust }
        if (notify) ObjectStore.put(illust.id, illust)
    }

    /** Keeps [illust] as the latest copy of a changed illust. */
    @JvmStatic
    fun track(illust: Illust) {
        synchronized(tracked) { tracked[illust.id] = illust }
    }

    /** Tells the observers of each of [changed] of its new copy. */
    @JvmStatic
    fun publish(changed: List<Illust>) {
        changed.forEach { ObjectStore.put(it.id, it) }
    }
}
