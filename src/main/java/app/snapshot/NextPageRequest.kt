package app.snapshot

import app.borrow.BookmarkMarker
import app.borrow.Lease
import app.borrow.PagingRepository
import app.borrow.SearchPageRequester
import app.borrow.SearchRequest
import app.network.response.IllustPage
import app.network.response.NovelPage
import ceui.lisa.activities.Shaft
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.api.ApiClient
import ceui.pixiv.shaftapi.AccountPayload

/**
 * The next page of a search, read as the lent [account] through [jsonText] (its loadPage) and run
 * through [repositoryPayload] under [recordAudit]: for kind 2 an artwork page at the next URL that
 * [borrowedRepository] (a [SearchPageRequester]) holds, for any other kind a novel page at that of
 * a [SearchRequest]. The page's bookmark marks are replaced by the known ones, and its next URL is
 * kept in the requester; null when there is no next page.
 */
class NextPageRequest(
    val account: AccountPayload,
    val borrowedRepository: Any,
    val repositoryPayload: ActionDispatcher,
    val recordAudit: String,
    val jsonText: PagingRepository,
    val api: ApiClient,
    val tab: String,
    val repositoryNana7mi: String,
    val kind: Int,
) : suspend (Lease) -> Any? {

    override suspend fun invoke(lease: Lease): Any? {
        val illusts = kind == 2
        val url = if (illusts) (borrowedRepository as SearchPageRequester).nextUrl
        else (borrowedRepository as SearchRequest).nextUrl
        if (url.isNullOrEmpty()) return null
        repositoryPayload.label = recordAudit
        return repositoryPayload.dispatchNext {
            val text = jsonText.loadPage(account, url) as String
            if (illusts) {
                val page = Shaft.sGson.fromJson(text, IllustPage::class.java)
                (borrowedRepository as SearchPageRequester).nextUrl = page.nextUrl
                with(BookmarkMarker) { page.markIllustBookmarks() }
            } else {
                val page = Shaft.sGson.fromJson(text, NovelPage::class.java)
                (borrowedRepository as SearchRequest).nextUrl = page.nextUrl
                with(BookmarkMarker) { page.markNovelBookmarks() }
            }
        }
    }
}
