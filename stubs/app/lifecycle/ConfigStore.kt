// Plain stand-in for the analytics SDK's config store (library internals that only a shipped build
// holds), with the members that CacheEntryLoader reads: each app's config and the entries made from them.
package app.lifecycle

import android.os.Looper
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.v_2

class ConfigStore {
    /** Each app's config, by app id. */
    @JvmField
    val configs: MutableMap<String, m2_2?> = HashMap()

    /** The entries made from the configs, by app id. */
    @JvmField
    val cache = EntryCache()

    /** The store works off the main thread only. */
    fun verifyState() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Call expected from worker thread" }
    }

    /** Makes the entry of [appId] from its kept config, if it has one. */
    fun loadConfig(appId: String) {
        configs[appId]?.let { applyConfig(appId, it) }
    }

    /** Makes the entry of [appId] from [config] and keeps it in [cache]. */
    fun applyConfig(appId: String, config: m2_2) {
        synchronized(cache.lock) {
            cache.map.delegate[appId] = v_2(config)
        }
    }

    /** The entries; [lock] guards [map]. */
    class EntryCache {
        @JvmField
        val lock = Any()

        @JvmField
        val map = EntryMap()
    }

    /** The entries by app id, in [delegate]. */
    class EntryMap {
        @JvmField
        val delegate = LinkedHashMap<Any?, Any?>()
    }
}
