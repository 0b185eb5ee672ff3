package app.borrow

import app.network.response.NovelPage
import ceui.pixiv.api.ApiClient

/**
 * One novel search page as a block: the page [pageToken] of the search for [keyword] with the
 * bounds of [filter], in [locale] with [botFilter], loaded by [ParamsFetch] of [kind]. The query
 * that [SearchRequest.fetchNovelsWithFallback] hands it does not change the page loaded.
 */
class RequestContext(
    private val api: ApiClient,
    private val pageToken: String,
    private val keyword: String,
    private val filter: SearchRequest,
    private val locale: String,
    private val botFilter: String,
    private val kind: Int,
) : suspend (String?) -> NovelPage {

    override suspend fun invoke(query: String?): NovelPage =
        ParamsFetch(kind, api, keyword, filter, locale, botFilter)(pageToken) as NovelPage
}
