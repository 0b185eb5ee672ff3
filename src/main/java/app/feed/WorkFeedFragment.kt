package app.feed

import androidx.lifecycle.ViewModelProvider
import app.listing.ListSource
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import app.network.response.IllustListResponse
import app.paging.PagingOptions
import app.ranking.ListMode
import ceui.pixiv.pshaft.R
import feed.BaseFeedFragment
import state.TrueSupplier

/**
 * The artworks' feed beside [FeedListViewModel]'s novels: its argument "work_feed" is the
 * [SnapshotManifest] kind that it lists (0 the followed users' newest works, in the restrict that
 * its [FilterStateHolder] holds; 2 the recommended works).
 */
class WorkFeedFragment : BaseFeedFragment(R.layout.fragment_feed) {

    @JvmField
    val filterStateLazy: Lazy<FilterStateHolder> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[FilterStateHolder::class.java] }

    private val feed by lazyFeedViewModel(String::class.java, false) {
        ListSource(IllustListResponse::class.java, SnapshotManifest(filterStateLazy.value, null, requireArguments().getInt("work_feed")),
            null, ListMode.ILLUST, TrueSupplier.alwaysTrueAlt, PagingOptions(2))
    }

    override fun createViewModel(): FeedViewModel<*> = feed
}
