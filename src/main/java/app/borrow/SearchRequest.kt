/*
 * Holds one search's mutable query settings, paging fields, a lock and an OutboxSender wrapping
 * the given outbox. The companion's first runSearch labels the callback with the strategy, logs it
 * and dispatches a NovelFetchCoroutine at FIRST priority. The other runSearch delegates to
 * fetchNovelsWithFallback, which retries once with a null query when the first page has no novels.
 */
package app.borrow

import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import app.dispatching.dispatch
import bindings.ViewBindings
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.actions.Outbox
import ceui.pixiv.actions.TelemetryService
import ceui.pixiv.api.ApiClient
import config.RemoteAppConfig
import locks.Lock
import app.network.response.NovelPage

class SearchRequest internal constructor(
    internal val outbox: Outbox,
    val telemetryService: TelemetryService,
    val remoteAppConfig: RemoteAppConfig
) {

    /**
     * Volatile, so a dispatcher set on one thread is seen by readers on other threads.
     */
    @Volatile
    var callback: ActionDispatcher? = null

    var keyword: String? = null
    var searchTarget: String? = null
    var sortOrder: String? = null
    var searchDuration: String? = null
    var filterAi: Boolean? = null
    var startDate: String? = null
    var endDate: String? = null
    var pageNumber: Int? = null
    var pageSize: Int? = null
    var minBookmarks: Int? = null
    var maxBookmarks: Int? = null
    var tag: String? = null
    var offset: Int? = null
    var includeTranslated: Boolean? = null
    var safeMode: Boolean? = null
    var width: Int? = null
    var height: Int? = null
    var minWidth: Int? = null
    var minHeight:Int? = null
    var totalPages: Int?=null
    var totalResults: Int?=null

    var nextUrl: String? = null

    var pageToken: String = ""

    val lock = Lock()

    /**
     * Volatile and replaceable. It starts as a sender over the constructor's outbox.
     */
    @Volatile
    var outboxSender: OutboxSender = OutboxSender(outbox)

    companion object {
        suspend fun runSearch(
            strictFlags: Boolean,
            callback: ActionDispatcher?,
            api: ApiClient,
            query: String,
            mode: String,
            sort: String,
            sender: SearchRequest,
            seedTags: String,
            excludeAi: Boolean,
            strategy: String?,
        ): Any? {
            val tag = DispatchPriority.FIRST
            // Both branches are the same except for the last NovelFetchCoroutine argument: 3 when
            // strictFlags is true, 2 otherwise.
            if (strictFlags) {

                // With a null callback no label is set. The null is still passed to dispatch.
                callback?.label = strategy
                AnalyticsHolder.shared.tag("sadadsdasdw2");
                MultiTypeHolder.logNotice(strategy)

                return dispatch(
                    callback,
                    tag,
                    NovelFetchCoroutine(
                        api,
                        query,
                        sender,
                        mode,
                        sort,
                        seedTags,
                        excludeAi,
                        3
                    ),
                )
            } else {

                callback?.label = strategy
                AnalyticsHolder.shared.tag("sadadsdasdw2");
                MultiTypeHolder.logNotice(strategy)

                return dispatch(
                    callback,
                    tag,
                    NovelFetchCoroutine(
                        api,
                        query,
                        sender,
                        mode,
                        sort,
                        seedTags,
                        excludeAi,
                        2
                    ),
                )
            }
        }

        /** [fetchNovelsWithFallback] of the search block [request]. */
        suspend fun runSearch(query: String?, retryWithoutQuery: Boolean, request: suspend (String?) -> NovelPage): NovelPage =
            fetchNovelsWithFallback(query, retryWithoutQuery, request)

        // Makes at most two fetch calls. If retryWithoutQuery is false, the first page is returned
        // whatever it holds. If it is true and the first page's novels are null or empty,
        // fetch(null) runs, and its page is returned even when it is empty too.
        suspend fun fetchNovelsWithFallback(
            query: String?,
            retryWithoutQuery: Boolean,
            fetch: suspend (String?) -> NovelPage
        ): NovelPage {
            val page = fetch(query)
            if (!retryWithoutQuery) {
                return page
            }
            // A page with at least one novel stops the retry. A non-empty result from the query is
            // never replaced.
            if (!page.novels.isNullOrEmpty()) {
                return page
            }
            // Nothing found: fetch once more without the query
            return fetch(null)
        }
    }
}
