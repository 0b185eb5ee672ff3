package search

import androidx.lifecycle.ViewModelProvider
import app.emoji.DefaultStateViewModel
import app.listing.ListSource
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import app.network.response.IllustListResponse
import app.paging.PagingOptions
import app.ranking.ListMode
import app.search.SearchMode
import app.search.SearchStateBridge
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import feed.BaseFeedFragment

/**
 * The search screen's results: the artworks that the web API's illust search finds for the keyword
 * and match mode of the parent [SearchFragment] (for an id query, the work of that id), page by
 * page, within the bookmark range of the filters applied; nothing while the keyword is blank.
 */
class SearchResultsFragment : BaseFeedFragment(R.layout.fragment_feed) {

    private val feed by lazyFeedViewModel(String::class.java, false) {
        val search = (requireParentFragment() as SearchFragment).viewModel
        val state = ViewModelProvider(requireActivity())[DefaultStateViewModel::class.java]
        ListSource(IllustListResponse::class.java, { key ->
            val api = PixivApiHolder.getApi()
            val word = search.keyword.value.orEmpty().trim()
            when {
                key != null -> api.getUserIllusts(key) // a next page of artworks, by its URL
                SearchInput.isIdQuery(word) -> IllustListResponse().apply {
                    illusts = listOfNotNull(runCatching { api.getIllust(word.toLong()).illust }.getOrNull())
                }
                else -> {
                    // Once the screen's filters asked for a search, their match mode and bookmark range.
                    val filters = state.stateLiveData8.value?.let { SearchStateBridge.buildQuery(state, false) }
                    api.fetchIllusts(
                        word, filters?.mode?.value ?: search.matchMode.value ?: SearchMode.PartialMatchForTags.value,
                        filters?.bookmarkRange?.min, filters?.bookmarkRange?.max,
                    )
                }
            }
        }, null, ListMode.ILLUST, { !search.keyword.value.isNullOrBlank() }, PagingOptions(2))
    }

    override fun createViewModel(): FeedViewModel<*> = feed
}
