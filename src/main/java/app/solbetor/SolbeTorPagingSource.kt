/*
 * Fetches novel search results from the Pixiv API one numbered page at a time. Page keys are page
 * numbers as strings. A null key starts a new search at page 1 and rereads the parameters from the
 * view model. Later keys reuse the cached parameters, so all pages of one search share its
 * filters. Results are mapped on Dispatchers.Default, and the returned key is either the next page
 * or null to stop.
 */
package app.solbetor

import app.emoji.DefaultStateViewModel
import app.network.base.ApiResult
import app.network.base.LoadMode
import app.network.base.PagingSource
import ceui.pixiv.api.PixivApi
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.BindingAdapters

class SolbeTorPagingSource(
    private val searchModel: DefaultStateViewModel,
) : PagingSource {
    private var cachedParams: WebSolbeTorParams? = null

    override suspend fun refresh(): String? = null

    override suspend fun load(nextPageUrl: String?): ApiResult<List<Any>> = loadPage(nextPageUrl)

    override fun canLoadMore(): Boolean = true

    override fun mode(): LoadMode = LoadMode.NONE

    private suspend fun loadPage(pageKey: String?): ApiResult<List<Any>> {
        // A key that is not a number falls back to page 1; for example "abc" loads page 1, but
        // with the cached parameters.
        val p = pageKey?.toIntOrNull() ?: 1
        // A missing page key starts a new search, so the parameters are read again
        val params = if (pageKey == null) {
            BindingAdapters.buildSearchParams(searchModel).also { cachedParams = it }
        } else {
            cachedParams ?: BindingAdapters.buildSearchParams(searchModel).also { cachedParams = it }
        }
        return fetchPage(p, params)
    }

    @JvmName("fetchPage")
    internal suspend fun fetchPage(p: Int, v: WebSolbeTorParams): ApiResult<List<Any>> {
        val api: PixivApi = PixivApiHolder.pixivApi()
        val r = api.searchNovels(
            v.keyword,
            v.keyword,
            p,
            1,
            v.order,
            v.mode,
            v.sMode,
            v.startDate,
            v.endDate,
            v.bookmarkMin,
            v.bookmarkMax,
            v.textLengthMin,
            v.textLengthMax,
            v.wordCountMin,
            v.wordCountMax,
            v.readingTimeMin,
            v.readingTimeMax,
            v.originalOnly,
            v.genre,
            v.workLang,
            v.replaceableOnly,
            v.aiType,
            "zh",
        )
        // hasError() may be null; only an explicit true throws, with a fixed fallback message when
        // the API gives none.
        if (r.hasError() == true) {
            val msg = r.errorMessage().orEmpty().ifEmpty { "search/novels gs=1 failed" }
            throw RuntimeException(msg)
        }
        val body = r.body()
        val ln = body?.novelList()
        val raw = ln?.items().orEmpty()
        val mapped = withContext(Dispatchers.Default) {
            raw.mapToCommon(searchParam = v, searchResponse = null)
        }
        // Stops when a page is empty or the page number reaches the reported total; with total 3,
        // page 3 returns a null key and page 2 returns "3".
        val hasMore = raw.isNotEmpty() && p < (ln?.total() ?: 0)
        return ApiResult(
            mapped,
            if (hasMore) (p + 1).toString() else null,
        )
    }
}
