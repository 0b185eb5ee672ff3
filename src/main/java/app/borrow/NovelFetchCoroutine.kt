/*
 * Dispatches one novel search request chosen by an integer kind, timing or logging some kinds
 * around a nested instance of itself. Kinds 0 to 3 build a copy with the same arguments but kind 4
 * or 5 and call it, so only kinds 4, 5 and above reach the network code. Kinds 4 and above hand a
 * page-fetching block to SearchRequest.fetchNovelsWithFallback with the cache key and refresh
 * flag.
 */
package app.borrow

import java.util.concurrent.CancellationException
import app.internal.helpers.MultiTypeHolder as Helpers
import app.network.response.NovelPage
import ceui.pixiv.api.ApiClient
import analytics.AnalyticsHolder as Logger

class NovelFetchCoroutine(
    private val api: ApiClient,
    private val keyword: String,
    private val filter: SearchRequest,
    private val sortOrder: String,
    private val category: String,
    private val cacheKey: String,
    private val forceRefresh: Boolean,
    private val kind: Int
) : suspend () -> Any? {

    // kind selects which of the novel requests this block runs
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> TimedRequestRunner.measure("novel_popular_preview") {
                // Kind 0 reruns as kind 5, which falls to the else branch and so uses
                // ParamsFetch(1, ...).
                NovelFetchCoroutine(api, keyword, filter, sortOrder, category, cacheKey, forceRefresh, 5)()
            }
            1, 2 -> TimedRequestRunner.measure("novel_plain_search") {
                // Kinds 1 and 2 rerun as kind 4, which uses ParamsFetch(0, ...).
                NovelFetchCoroutine(api, keyword, filter, sortOrder, category, cacheKey, forceRefresh, 4)()
            }
            3 -> try {
                val page = TimedRequestRunner.measure("novel_popular_preview") {
                    NovelFetchCoroutine(api, keyword, filter, sortOrder, category, cacheKey, forceRefresh, 5)()
                } as NovelPage
                Logger.tag("sadadsdasdw2")
                // Logs the novel count, or 0 when the list is null, and whether a non-blank next
                // URL exists.
                Helpers.logNotice(page.novels?.size ?: 0, !page.nextUrl.isNullOrBlank())
                page
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown without logging, so coroutine cancellation passes
                // through unchanged.
                throw cancellation
            } catch (failure: Throwable) {
                Logger.tag("sadadsdasdw2")
                // Records only the exception's simple class name before rethrowing.
                Helpers.logOutput(failure.javaClass.simpleName)
                throw failure
            }
            // Kind 4 and any other kind differ only in where filter goes in the
            // SolbeTorPageCoroutine arguments.
            4 -> SearchRequest.fetchNovelsWithFallback(
                cacheKey,
                forceRefresh
            ) { ParamsFetch(0, api, keyword, filter, sortOrder, category)(it.orEmpty()) as NovelPage }
            else -> SearchRequest.fetchNovelsWithFallback(
                cacheKey,
                forceRefresh
            ) { ParamsFetch(1, api, keyword, filter, sortOrder, category)(it.orEmpty()) as NovelPage }
        }
    }
}
