package lists

import ceui.pixiv.api.ApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import pages.NovelListViewModel

/**
 * Loads the first page of a list, by [kind]: 0 the illusts of an [IllustListViewModel], 5 the
 * novels of a [NovelListViewModel]. The result holds the items, their count and the next offset.
 */
class PageLoader(
    private val kind: Int,
    private val model: Any?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Result<Triple<List<Any?>, Int, Int>> {

    override suspend fun invoke(scope: CoroutineScope): Result<Triple<List<Any?>, Int, Int>> = try {
        val items: List<Any?> = when (kind) {
            0 -> ApiClient.api().getIllusts((model as IllustListViewModel).keyword).illusts.orEmpty()
            else -> ApiClient.api().getNovels((model as NovelListViewModel).keyword).list.orEmpty()
        }
        Result.success(Triple(items, items.size, items.size))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
