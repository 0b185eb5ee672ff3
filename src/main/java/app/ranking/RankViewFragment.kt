package app.ranking

import app.download2.ProviderFactory
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import ceui.pixiv.pshaft.R
import feed.BaseFeedFragment
import rank.ViewRankRepository

/**
 * The views ranking of one kind of work ("view_rank_type": "illust" by default), read from the
 * arguments on first use: the app server's most viewed works (ViewRankRepository, over the
 * server's default period), each with its view score.
 */
class RankViewFragment : BaseFeedFragment(R.layout.fragment_feed) {

    val args: RankViewArgs by lazy { ProviderFactory(22, this)() as RankViewArgs }

    private val feed by lazyFeedViewModel(String::class.java, false) { ViewRankRepository(args.rankType, null) }

    override fun createViewModel(): FeedViewModel<*> = feed
}
