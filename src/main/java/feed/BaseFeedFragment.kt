package feed

import app.network.base.FeedViewModel
import app.network.base.RefreshableFragment

/**
 * Ranking feed screen: the subclass creates the model through [createViewModel].
 */
abstract class BaseFeedFragment(layoutId: Int) : RefreshableFragment(layoutId) {

    abstract fun createViewModel(): FeedViewModel<*>

    override fun getViewModel(): FeedViewModel<*> = createViewModel()

    /** The ranking feeds' rows: novels with their scores. */
    override fun createRenderers(): List<*> = listOf(NovelRankRenderer())
}
