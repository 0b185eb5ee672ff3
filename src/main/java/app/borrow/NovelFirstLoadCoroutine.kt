package app.borrow

import app.dispatching.dispatch
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.api.ApiClient

/**
 * The first page of a novel search: the date bounds and the AI flag go into [filter], [label]
 * names the load in [actions], and the popular preview ([NovelFetchCoroutine] kind 0, with the web
 * API's Android filter) runs there at FIRST priority. [workId] and [repository] are not used.
 */
class NovelFirstLoadCoroutine(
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
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        filter.startDate = startDate
        filter.endDate = endDate
        filter.filterAi = includeAi
        actions.label = label
        return dispatch(
            actions, DispatchPriority.FIRST,
            NovelFetchCoroutine(api, keyword, filter, sortOrder, "for_android", cacheKey, forceRefresh, 0),
        )
    }
}
