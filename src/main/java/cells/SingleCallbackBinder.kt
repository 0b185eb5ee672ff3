package cells

import app.network.base.FeedCell
import listing.SourcedBinder

/**
 * A row bound by one callback, called with the row's FeedCell. The marker overloads stand for
 * different rows of the same form; the rows are those of [bind] (a listing.RowSource).
 */
class SingleCallbackBinder(val bind: (Any?) -> Any?) : SourcedBinder(bind) {

    constructor(bind: (Any?) -> Any?, marker: Char) : this(bind)

    constructor(bind: (Any?) -> Any?, marker: Int) : this(bind)

    constructor(bind: (Any?) -> Any?, marker: Short) : this(bind)

    constructor(bind: (Any?) -> Any?, marker: Byte) : this(bind)

    override fun onBind(cell: FeedCell) {
        bind(cell)
    }
}
