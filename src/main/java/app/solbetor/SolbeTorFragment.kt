/*
 * Lists novel search results, one row per novel, loaded page by page through the paging source
 * held by the activity-scoped search view model. Both view models come from ViewModelFactory
 * against the activity. When nothing is found and the keyword has a withheld word, the empty
 * message names that keyword.
 */
package app.solbetor

import android.os.Bundle
import android.view.View
import app.download2.BaseListFragment
import app.emoji.DefaultStateViewModel
import app.network.base.FeedItem
import app.network.base.FeedViewModel
import app.network.base.ProfileCell
import app.network.base.lazyFeedViewModel
import app.usage.FunctionAdapter
import ceui.pixiv.pshaft.R
import common.SwitchLambda
import feed.NovelRankRenderer
import rank.ViewModelHolder

class SolbeTorFragment : BaseListFragment(R.layout.fragment_feed) {
    /**
     * Kind 0 of ViewModelFactory; this lazy takes no lock, so its first access must come from a
     * single thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory(this, 0).invoke() as DefaultStateViewModel
    }

    /** The rows come from the search's pages (the holder's SolbeTorPagingSource), page by page. */
    private val feedViewModelLazy = lazyFeedViewModel(String::class.java, false) {
        // The cast requires the holder's paging source to be a SolbeTorPagingSource; any other
        // type throws ClassCastException.
        val pages = (ViewModelFactory(this, 1).invoke() as ViewModelHolder).pagingSource.value as SolbeTorPagingSource
        object : ProfileCell<String> {
            override suspend fun loadData(page: Int, param: String?): List<FeedItem> =
                pages.load(param).data.filterIsInstance<FeedItem>()
        }
    }

    override fun feedViewModel(): FeedViewModel<*> {
        return feedViewModelLazy.value
    }

    /** The found novels, one row each. */
    override fun createRenderers(): List<*> = listOf(NovelRankRenderer())

    override fun getEmptyMessage(): CharSequence? {
        // A null or unmatched keyword falls back to the parent's message.
        val safe = viewModel.stateLiveData1.getValue() as String?
        val withheld = WithheldWordFilter.sanitizeKeyword(safe)?.let { keyword ->
            getString(R.string.search_results_withheld_notice, keyword)
        }
        return withheld ?: super.getEmptyMessage()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so observation stops when the view is destroyed.
        viewModel.stateLiveData8
            .observe(
                viewLifecycleOwner,
                FunctionAdapter(19, SwitchLambda(25, this)),
            )
    }
}
