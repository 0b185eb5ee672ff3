package gateway

/** The chat gateway's address, its heartbeat (the socket's ping interval) and its reopening. */
class GatewayConfig(val url: String, val heartbeatMs: Long, val retry: RetryPolicy) {

    /** [defaults]: the shipped build's mask of the arguments left at their defaults. */
    constructor(url: String, heartbeatMs: Long, retry: RetryPolicy, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(url, heartbeatMs, retry)
}
