/*
 * Runs one search step for a word and target. It either fetches the next illust or novel page
 * through a PagingRepository, reports it and marks its bookmarks, or dispatches a popular-preview
 * search at first priority. The three untyped constructor values change meaning with kind. The
 * page paths need a PagingRepository, an AccountPayload and an AccountSource. The dispatch path
 * needs two strings and a SearchPageRequester, whose filters() bound the query. A wrong type for
 * the chosen kind throws a cast exception.
 */
package app.borrow

import app.dispatching.dispatch
import app.network.response.IllustPage
import app.network.response.NovelPage
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.api.ApiClient
import ceui.pixiv.shaftapi.AccountPayload

// kind 0: illust search next page, kind 1: novel search next page, otherwise first-page search dispatch
class OfficialSearchNextCoroutine(private val kind: Int,
                                 private val dispatcher: ActionDispatcher?,
                                 private val api: ApiClient,
                                 private val word: String,
                                  private val target: String,
                                  private val repositoryIsPublic: Any?,
                                  private val substringBefore: Any?,
                                  private val split: Any?) {
    private suspend fun callGet(): Any? {
        val newRepositoryIsPublic = repositoryIsPublic as PagingRepository
        val newSubstringBefore = substringBefore as AccountPayload
        val newSplit = split as AccountSource
        // Fetches using the search metadata policy and a StringFetchCoroutine tagged 0. The same
        // label string names both the fetch and the report.
        val rawIllust = newRepositoryIsPublic.fetchPage<IllustPage>(
            newSubstringBefore,
            "official_search_next",
            newSplit,
            ShaftSettings.eligible(EphemeralFullMetadataPolicy.SEARCH),
            StringFetchCoroutine(api, word, 0)
        )
        // The report runs before bookmark marking, and the caller receives the value that
        // markIllustBookmarks returns.
        SpinnerSelectListener.report(
            ContentType.ILLUST,
            target,
            rawIllust,
            "official_search_next"
        )
        return with(BookmarkMarker) { rawIllust.markIllustBookmarks() }
    }

    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> callGet()
            1 -> {
                val newRepositoryIsPublic = repositoryIsPublic as PagingRepository
                val newSubstringBefore = substringBefore as AccountPayload
                val newSplit = split as AccountSource
                // Mirrors callGet with NovelPage, fetch tag 1 and labels prefixed "novel_". This
                // branch's value is the result of the novel bookmark marking.
                val rawNovel = newRepositoryIsPublic.fetchPage<NovelPage>(
                    newSubstringBefore,
                    "novel_official_search_next",
                    newSplit,
                    ShaftSettings.eligible(EphemeralFullMetadataPolicy.SEARCH),
                    StringFetchCoroutine(api, word, 1)
                )
                SpinnerSelectListener.report(
                    ContentType.NOVEL,
                    target,
                    rawNovel,
                    "novel_official_search_next"
                )
                with(BookmarkMarker) { rawNovel.markNovelBookmarks() }
            }

            else -> {
                // dispatcher may be null and is passed to dispatch unchanged. The lambda is
                // passed, not called, so its casts and the filters() read happen only when
                // dispatch runs it.
                dispatch(
                    dispatcher,
                    DispatchPriority.FIRST,
                    { SearchFetchSuspend.popularPreview(
                        api, word, target,
                        repositoryIsPublic as String, substringBefore as String, (split as SearchPageRequester).filters()
                    ) }
                )
            }
        }
    }
}
