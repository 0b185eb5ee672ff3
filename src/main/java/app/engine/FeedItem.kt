package app.engine

import kotlinx.coroutines.CoroutineScope

/** The block that scales an engine's state to [newScale] about [offsetOrigin] (a packed content point). */
class FeedItem(
    val state: ApiResult,
    val newScale: Float,
    val offsetOrigin: Long,
    val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scale(newScale, offsetOrigin, animate)
    }
}
