package app.rank

import android.os.Bundle
import app.download2.ProviderFactory
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import app.ranking.BookmarkRankArgs
import ceui.pixiv.pshaft.R
import feed.BaseFeedFragment

/**
 * The bookmarks ranking of one kind of work, narrowed by the year, month, tag, restrict and AI
 * filters of its arguments (see BookmarkRankHelper.newBookmarkRankFragment), read on first use:
 * the app server's most bookmarked works (rank.SnapshotCard), each with its score.
 */
class BookmarkRankFragment : BaseFeedFragment(R.layout.fragment_feed) {

    val args: BookmarkRankArgs by lazy { ProviderFactory(17, this)() as BookmarkRankArgs }

    private val feed by lazyFeedViewModel(String::class.java, false) { rank.SnapshotCard(args) }

    /** Sets the fragment's arguments. */
    fun applyArguments(bundle: Bundle) {
        arguments = bundle
    }

    override fun createViewModel(): FeedViewModel<*> = feed
}
