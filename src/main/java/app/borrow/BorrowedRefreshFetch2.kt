/*
 * Fetches one page of novel search results, preferring the borrowed account stored in the session
 * and falling back to a plain search. invoke first fetches an initial response through the
 * Fetcher, then reads session.account. If there is no account or it is expired, it runs
 * SearchRequest.runSearch using the next-page token from that response. Otherwise it points the
 * dispatcher at the account's uid and dispatches a BorrowedRefreshFetch at FIRST priority. If that
 * dispatch fails with a borrowed-account error, it retries as a plain search.
 */
package app.borrow

import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import dispatching.ViewBindings
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.api.ApiClient
import app.network.response.NovelPage
import kotlin.coroutines.cancellation.CancellationException

/**
 * 封装"以借号身份搜索，失败或无可用账号时回退"的后续逻辑。
 */
private class BorrowedRefreshFetch2(
    private val userId: Long,
    private val api: SearchRequest,
    private val text: String,
    private val session: PagingRepository,
    private val action: ActionDispatcher?,
    private val keyword: String?,
    private val premium: Boolean,
    private val apiClient: ApiClient,
    private val filterMode: String,
    private val searchType: String,
    private val sortKey: String,
    private val useCache: Boolean,
    private val mode: String
) {

    suspend operator fun invoke(coroutineScope: Fetcher): NovelPage {

        AnalyticsHolder.instance.tag("sadadsdasdw2")
        MultiTypeHolder.logVerbose(userId, api.searchTarget, text.length)

        // This fetch runs before the account check, so its next-page token is available to the
        // fallback search.
        val response = coroutineScope.fetch(DownloadResult(session, keyword, null, 1))

        val borrowedAccount = session.account
        // The result is cast to NovelPage, so runSearch must return that type here or the cast
        // throws.
        if (borrowedAccount == null || borrowedAccount.isExpired()) {
            return SearchRequest.runSearch(
                premium, action, apiClient, text, filterMode, searchType, api, sortKey, useCache,
                PagingRepository.nextPageToken(response)
            ) as NovelPage
        }

        // Only a positive uid is written to the dispatcher, so a uid of 0 or below leaves
        // accountUid unchanged.
        action?.let { dispatcher ->
            borrowedAccount.uid.takeIf { it > 0 }?.let { dispatcher.accountUid = it }
        }

        AnalyticsHolder.instance.tag("sadadsdasdw2")
        MultiTypeHolder.logVerbose(borrowedAccount.uid, api.searchTarget)
        return try {
            ViewBindings.dispatchWithAccount(
                action,
                DispatchPriority.FIRST,
                borrowedAccount.uid,
                keyword,
                BorrowedRefreshFetch(
                    session,
                    borrowedAccount,
                    coroutineScope,
                    apiClient,
                    text,
                    api,
                    filterMode,
                    searchType,
                    sortKey,
                    useCache,
                    mode,
                    null
                )
            ) as NovelPage
        } catch (error: CancellationException) {
            // Cancellation is rethrown first so that a cancelled coroutine stops instead of
            // falling back to a new search.
            throw error
        } catch (error: Throwable) {
            // 借号刷新失败时回退为普通搜索
            if (BorrowedAccountErrorChecker.isBorrowedAccountError(error)) {
                // The fallback search passes a fixed reason string in place of a page token.
                SearchRequest.runSearch(
                    premium, action, apiClient, text, filterMode, searchType, api, sortKey, useCache,
                    "borrowed_refresh_failed"
                ) as NovelPage
            } else {
                // Errors that are not borrowed-account errors reach the caller unchanged.
                throw error
            }
        }
    }
}
