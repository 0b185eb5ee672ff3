package http

/** An HTTP client with the settings of [builder]. */
class HttpClient(builder: ClientBuilder) {
    @JvmField val retryEnabled: Boolean = builder.retryEnabled
    @JvmField val connectTimeoutMs: Long = builder.connectTimeoutMs
    @JvmField val readTimeoutMs: Long = builder.readTimeoutMs
}
