package app.borrow

import ceui.pixiv.shaftapi.AccountPayload

/**
 * A request for one page of a search: page [page] of the search for [keyword] by [repository],
 * read as [account] (the signed-in account when null).
 */
class DownloadResult(
    val repository: PagingRepository,
    val keyword: String?,
    val account: AccountPayload?,
    val page: Int,
)

/** Loads the page that a [DownloadResult] asks for (the search's own loader, given by its caller). */
fun interface Fetcher {
    suspend fun fetch(request: DownloadResult): Any?
}
