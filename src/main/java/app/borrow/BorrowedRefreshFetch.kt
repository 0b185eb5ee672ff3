package app.borrow

import app.network.response.NovelPage
import ceui.pixiv.api.ApiClient
import ceui.pixiv.shaftapi.AccountPayload

/**
 * The first page of the novel search for [text] read as the lent [account] through [fetcher];
 * a page that comes back has its bookmark marks replaced by the known ones ([BookmarkMarker]),
 * since the lent account's marks are not the user's. The other fields are the search's, as the
 * fallback search of [BorrowedRefreshFetch2] takes them.
 */
class BorrowedRefreshFetch(
    private val repository: PagingRepository,
    private val account: AccountPayload,
    private val fetcher: Fetcher,
    private val api: ApiClient,
    private val text: String,
    private val request: SearchRequest,
    private val filterMode: String,
    private val searchType: String,
    private val sortKey: String,
    private val useCache: Boolean,
    private val mode: String,
    private val pageToken: String?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val page = fetcher.fetch(DownloadResult(repository, text, account, 1))
        return if (page is NovelPage) with(BookmarkMarker) { page.markNovelBookmarks() } else page
    }
}
