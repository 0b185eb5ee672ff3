/*
 * Runs a novel search for one string argument, using the fixed search settings stored in the
 * constructor.
 */
package app.borrow

import ceui.pixiv.api.ApiClient
import app.borrow.RequestContext

class NovelPreviewRequestCoroutine(
    private val api: ApiClient,
    private val keyword: String,
    private val filter: SearchRequest,
    private val sortOrder: String,
    private val category: String,
    private val cacheKey: String,
    private val forceRefresh: Boolean
) : suspend (String) -> Any? {

    override suspend fun invoke(value: String): Any? {
        // The string passed to invoke goes into RequestContext together with the stored search
        // fields and a fixed kind of 2.
        val request = RequestContext(api, value, keyword, filter, sortOrder, category, 2)
        return SearchRequest.runSearch(cacheKey, forceRefresh, request)
    }
}
