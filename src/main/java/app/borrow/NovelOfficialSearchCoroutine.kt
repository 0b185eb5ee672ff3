/*
 * Loads a section of novels through the repository, records the loaded page with FillTracker, and
 * returns the page wrapped by BookmarkMarker.
 */
package app.borrow

import app.network.response.NovelPage
import ceui.pixiv.api.ApiClient
import ceui.pixiv.shaftapi.AccountPayload

class NovelOfficialSearchCoroutine(
    private val repository: PagingRepository,
    private val accountApi: AccountPayload,
    private val query: SectionQuery,
    private val api: ApiClient,
    private val keyword: String,
    private val filter: SearchRequest,
    private val sortOrder: String,
    private val category: String,
    private val cacheKey: String,
    private val forceRefresh: Boolean,
    private val tag: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val settings = ShaftSettings(1)
        // Passed to loadSection as the block that fetches a page from a string argument.
        val preview = NovelPreviewRequestCoroutine(api, keyword, filter, sortOrder, category, cacheKey, forceRefresh)
        val novels: NovelPage = repository.loadSection(accountApi, "novel_official_search", query, settings, preview)
        // Records the unwrapped page under the given tag and the same section name used for the
        // load.
        FillTracker.record(
            ContentType.NOVEL,
            tag,
            novels,
            "novel_official_search"
        )
        return BookmarkMarker.wrap(novels)
    }
}
