package app.config

import app.cache.BoundedCache
import app.policy.RetryPolicy
import app.settings.ConfigFlagSupplier
import org.json.JSONObject

/**
 * A cache's settings (AppHelpers.createCache): when they expire (ms since the epoch), the cache,
 * its retry policy, and three tuning values in the order they are given.
 */
class CacheConfig(
    @JvmField val expiresAt: Long,
    @JvmField val cache: BoundedCache,
    @JvmField val policy: RetryPolicy,
    @JvmField val first: Double,
    @JvmField val factor: Double,
    @JvmField val limit: Int,
)

/** Builds a cache's settings from the config flags and a JSON object. */
interface CacheConfigParser {
    fun buildCache(config: ConfigFlagSupplier, json: JSONObject): CacheConfig
}
