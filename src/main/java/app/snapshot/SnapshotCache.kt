/*
 * Process-wide cache of loaded snapshot results, keyed by snapshot ID. Each access is synchronized
 * on the object, so threads share one consistent map.
 */
package app.snapshot

import gallery.LruMap

object SnapshotCache {
    private val cache = LruMap<String, SnapshotLoadResult>(0.75f, 4, 2, true)

    @Synchronized
    fun getSnapshot(snapshotId: String): SnapshotLoadResult? {
        return cache[snapshotId]
    }

    @Synchronized
    fun putSnapshot(snapshotId: String, value: SnapshotLoadResult) {
        cache.put(snapshotId, value)
    }

    @Synchronized
    fun removeSnapshot(snapshotId: String) {
        cache.remove(snapshotId)
    }
}
