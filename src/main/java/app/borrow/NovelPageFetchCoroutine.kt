/*
 * Loads the first novel section or defers to the action dispatcher, depending on kind.
 */
package app.borrow

import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.api.ApiClient
import dispatching.ViewBindings

class NovelPageFetchCoroutine(
    private val workId: Long,
    private val filter: SearchRequest,
    private val keyword: String,
    private val repository: PagingRepository,
    private val actions: ActionDispatcher,
    private val cacheKey: String,
    private val forceRefresh: Boolean,
    private val api: ApiClient,
    private val sortOrder: String,
    private val startDate: String,
    private val endDate: String,
    private val includeAi: Boolean,
    private val label: String,
    private val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (kind) {
            // Kind 0 hands a NovelFirstLoadCoroutine built from all fields but kind to
            // SectionLoader under "novel_first".
            0 -> SectionLoader.load(
                "novel_first",
                NovelFirstLoadCoroutine(
                    workId, filter, keyword, repository, actions, cacheKey, forceRefresh,
                    api, sortOrder, startDate, endDate, includeAi, label
                )
            )
            else -> ViewBindings.runOn(
                actions,
                NovelPageFetchCoroutine(
                    workId, filter, keyword, repository, actions, cacheKey, forceRefresh,
                    api, sortOrder, startDate, endDate, includeAi, label, 0
                )
            )
        }
    }
}
