package feed

import app.artwork.ArtworkItemLambda
import app.cell.CellBinder
import app.network.base.FeedViewModel
import app.network.base.RefreshableFragment

/**
 * Ranking feed screen: the subclass creates the model through [createViewModel].
 */
abstract class BaseFeedFragment(layoutId: Int) : RefreshableFragment(layoutId) {

    abstract fun createViewModel(): FeedViewModel<*>

    override fun getViewModel(): FeedViewModel<*> = createViewModel()

    /** The ranking feeds' rows: novels with their scores, and artworks (a tap opens the artwork). */
    override fun createRenderers(): List<*> = listOf(NovelRankRenderer(), CellBinder({ Unit }, ArtworkItemLambda(7)))
}
