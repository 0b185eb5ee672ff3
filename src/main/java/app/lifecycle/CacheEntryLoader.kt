/*
 * Computes a cache value keyed by app id for the BoundedCache base. The id is checked as non-empty
 * and owner's state is verified. Null is returned when owner.configs holds no config for the id or
 * that config's n() is 0; otherwise the config is applied on owner and the id's entry is read back
 * from owner.cache.
 */
package app.lifecycle

import android.text.TextUtils
import app.cache.BoundedCache
import settings.remote.Preconditions as Checks
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.v_2

class CacheEntryLoader(val owner: ConfigStore) : BoundedCache(20) {
    override fun loadValue(str: Any?): Any? {
        val appId = str as String
        Checks.notEmpty(appId)
        owner.verifyState()
        Checks.notEmpty(appId)
        if (TextUtils.isEmpty(appId)) {
            return null
        }
        val m2Entry = owner.configs[appId] as m2_2?
        if (m2Entry == null || m2Entry.n() == 0) {
            return null
        }
        if (!owner.configs.containsKey(appId) || owner.configs[appId] == null) {
            owner.loadConfig(appId)
        } else {
            owner.applyConfig(appId, owner.configs[appId] as m2_2)
        }
        // Copy the cached entries while holding the cache lock.
        val cache = owner.cache
        val map = LinkedHashMap<Any?, Any?>()
        synchronized(cache.lock) {
            for ((key, value) in cache.map.delegate.entries) {
                map[key] = value
            }
        }
        return map[appId] as v_2?
    }
}
