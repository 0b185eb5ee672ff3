/*
 * Runs ApiClient search calls inside TimedRequestRunner.measure, so only one runs at a time and
 * each one's wait is logged under its note. The caller's SearchFilters are unpacked into the API's
 * long positional argument lists. popularPreview and plainSearch hand back the raw result.
 * popularPreviewLogged casts it to IllustPage and logs an outcome on success or failure before
 * returning or rethrowing.
 */
package app.borrow

import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import ceui.pixiv.api.ApiClient
import app.network.response.IllustPage
import kotlin.coroutines.cancellation.CancellationException

object SearchFetchSuspend {
    suspend fun popularPreview(
        api: ApiClient,
        keyword: String,
        searchTarget: String,
        sort: String?,
        startDate: String?,
        sender: SearchFilters
    ): Any? {
        // measure returns whatever the block returns, null included, untyped.
        return TimedRequestRunner.measure("popular_preview") {
            api.popularPreview(
                keyword,
                searchTarget,
                sort,
                startDate,
                sender.bookmarkMin,
                sender.bookmarkMax,
                sender.dateFrom,
                sender.dateTo,
                sender.aiFilter,
                sender.duration,
                sender.language,
                sender.widthMin,
                sender.widthMax,
                sender.heightMin,
                sender.heightMax
            )
        }
    }
    /**
     * Differs from popularPreview only in passing sender.plainKeyword after keyword and in using
     * the note "plain_search".
     */
    suspend fun plainSearch(
        api: ApiClient,
        keyword: String,
        sender: SearchFilters,
        searchTarget: String,
        sort: String?,
        startDate: String?
    ): Any? {
        return TimedRequestRunner.measure("plain_search") {
            api.plainSearch(
                keyword,
                sender.plainKeyword,
                searchTarget,
                sort,
                startDate,
                sender.bookmarkMin,
                sender.bookmarkMax,
                sender.dateFrom,
                sender.dateTo,
                sender.aiFilter,
                sender.duration,
                sender.language,
                sender.widthMin,
                sender.widthMax,
                sender.heightMin,
                sender.heightMax
            )
        }
    }

    suspend fun popularPreviewLogged(
        api: ApiClient,
        keyword: String,
        searchTarget: String,
        sort: String?,
        startDate: String?,
        sender: SearchFilters
    ): Any {
        // The non-null return type is enforced by the cast below. A null or non-IllustPage result
        // throws there and is handled by the Throwable branch.
        try {
            val illustPage = TimedRequestRunner.measure("popular_preview") {
                api.popularPreview(
                    keyword,
                    searchTarget,
                    sort,
                    startDate,
                    sender.bookmarkMin,
                    sender.bookmarkMax,
                    sender.dateFrom,
                    sender.dateTo,
                    sender.aiFilter,
                    sender.duration,
                    sender.language,
                    sender.widthMin,
                    sender.widthMax,
                    sender.heightMin,
                    sender.heightMax
                )
            } as IllustPage

            AnalyticsHolder.shared.tag("sadadsdasdw2")
            // The count is 0 when illusts is null. The flag is true only for a message with
            // non-whitespace text.
            MultiTypeHolder.logNotice(illustPage.illusts?.size ?: 0, !illustPage.message.isNullOrBlank())
            return illustPage
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AnalyticsHolder.shared.tag("sadadsdasdw2")
            // Only the exception's class name is logged, then the same exception propagates to the
            // caller.
            MultiTypeHolder.logOutput(e::class.java.simpleName)
            throw e
        }
    }
}
