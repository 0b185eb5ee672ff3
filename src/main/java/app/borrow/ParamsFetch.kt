/*
 * Loads one page of novel search results for a page token, using a fixed auth token, locale,
 * filter and SearchRequest. The dm value picks which ApiClient call is made. The result is
 * returned as Any, so the caller has to cast it.
 */
package app.borrow

import ceui.pixiv.api.ApiClient

/**
 * 分页续取函数：按页标记逐页加载新内容。
 */
internal class ParamsFetch(
    private val dm: Int,
    private val apiClient: ApiClient,
    private val token: String,
    private val params: SearchRequest,
    private val locale: String,
    private val botfilter: String
) {

    suspend operator fun invoke(pageToken: String): Any {
        // If dm is 0, searchNovels is called, which also sends params.searchTarget. Any other
        // value, such as 1 or -1, calls searchNovelsPage with the same arguments except
        // searchTarget.
        return when (dm) {
            0 -> apiClient.searchNovels(
                token,
                params.searchTarget,
                locale,
                botfilter,
                pageToken,
                params.pageSize,
                params.minBookmarks,
                params.maxBookmarks,
                params.tag,
                params.offset,
                params.includeTranslated,
                params.safeMode,
                params.width,
                params.height,
                params.minWidth,
                params.minHeight,
                params.totalPages,
                params.totalResults
            )
            else -> apiClient.searchNovelsPage(
                token,
                locale,
                botfilter,
                pageToken,
                params.pageSize,
                params.minBookmarks,
                params.maxBookmarks,
                params.tag,
                params.offset,
                params.includeTranslated,
                params.safeMode,
                params.width,
                params.height,
                params.minWidth,
                params.minHeight,
                params.totalPages,
                params.totalResults
            )
        }
    }
}
