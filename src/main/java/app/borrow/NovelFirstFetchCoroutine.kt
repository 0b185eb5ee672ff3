/*
 * Runs a kind 0 NovelFetchCoroutine through ViewBindings.runWithPriority at FIRST priority and
 * returns its result.
 */
package app.borrow

import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.api.ApiClient
import dispatching.ViewBindings

class NovelFirstFetchCoroutine(
    private val actions: ActionDispatcher,
    private val api: ApiClient,
    private val keyword: String,
    private val sortOrder: String,
    private val category: String,
    private val filter: SearchRequest,
    private val cacheKey: String,
    private val forceRefresh: Boolean
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Kind 0 makes the nested block time a popular-preview request that reruns itself as kind
        // 5.
        return ViewBindings.runWithPriority(
            actions,
            DispatchPriority.FIRST,
            NovelFetchCoroutine(
                api, keyword, filter, sortOrder, category, cacheKey, forceRefresh, 0
            )
        )
    }
}
