package discovery

import ceui.pixiv.api.PixivApiHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Background blocks of the discovery feed, by [kind]: 0 reads the [registry]'s page as text. */
class DiscoveryLoader(
    private val kind: Int,
    private val registry: AdRegistry,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String =
        PixivApiHolder.api.getRaw(registry.url).use { it.string() }
}
