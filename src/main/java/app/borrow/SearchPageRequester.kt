/*
 * Holds the mutable state of one search, such as word, sort, dates, bookmark and view bounds and
 * paging fields, together with the outbox, telemetry service and config it was built with. It also
 * starts the first search request. filters() copies only the bookmark and date bounds into
 * SearchFilters, at the moment it is called. Because both dispatched lambdas call it, a field
 * changed before the lambda runs shows up in that request. fetchSearchPage labels the dispatcher,
 * logs, then dispatches one of two searches at first priority.
 */
package app.borrow

import analytics.AnalyticsHolder
import config.RemoteAppConfig
import app.dispatching.dispatch
import app.internal.helpers.MultiTypeHolder
import app.media.MediaFilter
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.actions.Outbox
import ceui.pixiv.actions.TelemetryService
import ceui.pixiv.api.ApiClient

class SearchPageRequester internal constructor(
    nana7miOutbox: Outbox,
    nana7miTelemetryService: TelemetryService,
    remoteAppConfig: RemoteAppConfig,
) {
    var searchWord: String? = null
    var sortMode: String? = null
    var searchTarget: String? = null
    var startDate: String? = null
    var premium: Boolean? = null
    var endDate: String? = null
    var nextUrl: String? = null
    var pageOffset: Int? = null
    var pageSize: Int? = null
    var totalCount: Int? = null
    var sessionToken: String? = null
    var lastError: String? = null
    var retryCount: Int? = null
    var userLabel: String? = null
    var minBookmarks: Int? = null
    var maxBookmarks: Int? = null
    var minViews: Int? = null
    var maxViews: Int? = null
    var ageFilter: String? = null
    var contentType: String? = null
    internal val nana7mi: Outbox = nana7miOutbox
    val telemetryService: TelemetryService = nana7miTelemetryService
    val remoteAppConfig: RemoteAppConfig = remoteAppConfig
    var cursor: String = ""
    val requestOptions: MediaFilter = MediaFilter().apply {
        imageSocket = 0
        openLight = 0
        fileAtomic = true
    }

    @Volatile
    var outboxSender: PagingRepository = PagingRepository(nana7miOutbox)

    /**
     * Null until assigned. fetchSearchPage takes its dispatcher as a parameter and never reads
     * this field.
     */
    @Volatile
    var dispatcher: ActionDispatcher? = null

    /** The bounds this requester holds, as the search calls take them. */
    fun filters(): SearchFilters = SearchFilters(
        bookmarkMin = minBookmarks, bookmarkMax = maxBookmarks, dateFrom = startDate, dateTo = endDate,
    )

    companion object {
        // premiumFirst chooses the popular-preview search, and false chooses the plain search.
        // Both branches pass requester.filters(), set the label only when dispatcher is non-null,
        // and log databaseName before dispatching.
        suspend fun fetchSearchPage(
            premiumFirst: Boolean, dispatcher: ActionDispatcher?,
            api: ApiClient, searchWord: String, sortMode: String, tab: String, substringAfter: String,
            requester: SearchPageRequester, databaseName: String,
        ): Any? {
            val priority = DispatchPriority.FIRST
            return if (premiumFirst) {
                dispatcher?.label = databaseName

                AnalyticsHolder.log("sadadsdasdw2")
                MultiTypeHolder.logNotice(databaseName)
                dispatch(
                    dispatcher,
                    priority,
                    { SearchFetchSuspend.popularPreviewLogged(api, searchWord, sortMode, tab, substringAfter, requester.filters()) }
                )
            } else {
                dispatcher?.label = databaseName
                AnalyticsHolder.log("sadadsdasdw2")
                MultiTypeHolder.logNotice(databaseName)
                dispatch(
                    dispatcher,
                    priority,
                    { SearchFetchSuspend.plainSearch(api, searchWord, requester.filters(), sortMode, tab, substringAfter) }
                )
            }
        }
    }
}
