package app.feed

import androidx.lifecycle.ViewModelProvider
import app.network.base.FeedViewModel
import app.network.base.ProfileCell
import app.network.base.lazyFeedViewModel
import ceui.pixiv.pshaft.R
import feed.BaseFeedFragment

/**
 * The newest novels of the followed users (关注小说): its argument "show_toolbar" (true when absent)
 * says whether it shows its toolbar; the restrict it lists is kept in its [FilterStateHolder].
 */
class FeedListViewModel : BaseFeedFragment(R.layout.fragment_feed) {

    @JvmField
    val filterStateLazy: Lazy<FilterStateHolder> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[FilterStateHolder::class.java] }

    val showToolbar: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { SettingsSupplier(this, 0).c() }

    /** The list's pages. */
    val source: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { SettingsSupplier(this, 1).c() }

    private val feed by lazyFeedViewModel(String::class.java, false) { source.value as ProfileCell<*> }

    override fun createViewModel(): FeedViewModel<*> = feed
}
