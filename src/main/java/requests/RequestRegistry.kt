package requests

import java.util.concurrent.ConcurrentHashMap

/** The requests in flight, by key; a request leaves [pending] when it ends. */
class RequestRegistry {
    @JvmField
    val pending: MutableMap<String, Any> = ConcurrentHashMap()
}
