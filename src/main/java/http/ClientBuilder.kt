package http

import java.util.concurrent.TimeUnit

/** Builds an [HttpClient]: retries and timeouts (kept in milliseconds). */
class ClientBuilder {
    @JvmField var retryEnabled: Boolean = false
    @JvmField var connectTimeoutMs: Long = 0L
    @JvmField var readTimeoutMs: Long = 0L

    /** [seconds] of connect timeout. */
    fun connectTimeout(seconds: Long): ClientBuilder {
        connectTimeoutMs = TimeUnit.SECONDS.toMillis(seconds)
        return this
    }

    fun readTimeout(value: Long, unit: TimeUnit): ClientBuilder {
        readTimeoutMs = unit.toMillis(value)
        return this
    }
}
