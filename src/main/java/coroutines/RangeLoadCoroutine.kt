package coroutines

import app.time.TimeSource

/** The scheduler's clock; kind 12 reads the wall time. */
class RangeLoadCoroutine(@JvmField val kind: Int) : TimeSource {
    override fun currentTime(): Long = System.currentTimeMillis()
}
