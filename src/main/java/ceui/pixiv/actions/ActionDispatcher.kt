package ceui.pixiv.actions

import kotlinx.coroutines.CancellationException
import java.util.UUID

/**
 * Runs the page loads of one borrowed-account search (a flow) and records one telemetry
 * "request" event for each load in [telemetry].
 */
class ActionDispatcher(val telemetry: TelemetryService) {

    /** The requesting account; loads are recorded under it. */
    var accountUid: Long = 0L

    /** The search strategy now in use, recorded as the query label. */
    var label: String? = null

    /** The id that the events of this flow share. */
    val flowId: String = UUID.randomUUID().toString().replace("-", "")

    /** Loads a page at [priority]; [key] names it, [entry] says how it is answered. */
    suspend fun dispatch(
        priority: DispatchPriority?, entry: CacheResult?, unused0: Any?, unused1: Any?, key: String?,
        block: (suspend () -> Any?)?,
    ): Any? = runPipeline(key, entry, label, System.currentTimeMillis(), priority, block)

    /** Loads a following page. */
    suspend fun dispatchNext(block: (suspend () -> Any?)?): Any? =
        runPipeline(null, null, label, System.currentTimeMillis(), DispatchPriority.NEXT, block)

    /** Runs [block] and records how it ended (from [startTime]). */
    suspend fun runPipeline(
        key: String?, entry: CacheResult?, name: String?, startTime: Long?, priority: DispatchPriority?,
        block: (suspend () -> Any?)?,
    ): Any? {
        val started = startTime ?: System.currentTimeMillis()
        try {
            val result = block?.invoke()
            record(key, entry, name, started, priority, "success", null)
            return result
        } catch (e: CancellationException) {
            record(key, entry, name, started, priority, "cancelled", null)
            throw e
        } catch (e: Throwable) {
            record(key, entry, name, started, priority, "failure", e)
            throw e
        }
    }

    private fun record(
        key: String?, entry: CacheResult?, name: String?, started: Long, priority: DispatchPriority?,
        outcome: String, error: Throwable?,
    ) {
        telemetry.record(
            TelemetryPayload(
                UUID.randomUUID().toString().replace("-", ""), flowId, "request", System.currentTimeMillis(),
                accountUid, null, (name ?: key ?: "").take(1_000), "illust",
                if (priority == DispatchPriority.NEXT) "next" else "first",
                if (entry == CacheResult.CACHE_HIT) "cache_hit" else "preview_direct",
                outcome, null, null, error?.javaClass?.simpleName?.take(100), null, null,
                "shaft", "standin",
            )
        )
    }
}
