package app.borrow

import kotlinx.coroutines.sync.Semaphore

/**
 * One permit of [limiter] taken under [key]. The permit goes back once the lease is closed and no
 * holder still counts on it; [lock] guards the three flags, and [released] makes the release
 * happen once.
 */
class Lease(val key: String, val limiter: Semaphore) {
    val lock = Any()
    var closed = false
    var count = 0
    var released = false
}
