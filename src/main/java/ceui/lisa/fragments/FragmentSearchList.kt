package ceui.lisa.fragments

import ceui.lisa.activities.Shaft
import ceui.pixiv.api.ApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background blocks of the list screens, chosen by [kind] ([group] is the screen family):
 * 9 loads the recommended illusts for the discovery feed, 10 empties the app's cache folder.
 */
class FragmentSearchList(
    private val group: Int,
    private val kind: Int,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> ApiClient.api().getUserIllusts("v1/illust/recommended?include_ranking_illusts=false").list
        else -> {
            Shaft.sContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            Unit
        }
    }
}
