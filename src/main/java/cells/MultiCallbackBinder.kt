package cells

import app.network.base.FeedCell
import listing.SourcedBinder

/**
 * A row with a callback for each stage, each called with the row's FeedCell: [bind], then
 * [attach] and [detach] as it enters and leaves the window, and [recycle]. The rows are those of
 * [bind] (a listing.RowSource).
 */
class MultiCallbackBinder(
    val bind: (Any?) -> Any?,
    val attach: (Any?) -> Any?,
    val detach: (Any?) -> Any?,
    val recycle: (Any?) -> Any?,
) : SourcedBinder(bind) {

    override fun onBind(cell: FeedCell) {
        bind(cell)
    }

    override fun onAttach(cell: FeedCell) {
        attach(cell)
    }

    override fun onDetach(cell: FeedCell) {
        detach(cell)
    }

    override fun onRecycle(cell: FeedCell) {
        recycle(cell)
    }
}
