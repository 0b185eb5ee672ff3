package tasks

import kotlinx.coroutines.CoroutineScope
import sync.SyncRepository

/** Merged bodies run on the main thread, picked by [kind]; 12 reads the cookies of [second] (a URL) from [first]. */
class MainThreadTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        12 -> (first as SyncRepository).cookiesFor(second as String)
        else -> throw IllegalArgumentException("no main-thread task of kind $kind")
    }
}
