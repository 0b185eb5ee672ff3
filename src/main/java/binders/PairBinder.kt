package binders

import app.network.base.FeedCell
import listing.SourcedBinder

/**
 * A row drawn by two callbacks (each called with the row's FeedCell). The constructor says their
 * roles: (first, second) bind and attach; with a Byte marker bind and recycle; with a Char marker
 * create and bind. The rows are those of [first] (a listing.RowSource).
 */
class PairBinder private constructor(
    val first: (Any?) -> Any?,
    val second: (Any?) -> Any?,
    /** 0: bind + attach, 1: bind + recycle, 2: create + bind. */
    val roles: Int,
    @Suppress("UNUSED_PARAMETER") tag: Unit,
) : SourcedBinder(first) {

    constructor(first: (Any?) -> Any?, second: (Any?) -> Any?) : this(first, second, 0, Unit)

    constructor(first: (Any?) -> Any?, second: (Any?) -> Any?, marker: Byte) : this(first, second, 1, Unit)

    constructor(first: (Any?) -> Any?, second: (Any?) -> Any?, marker: Char) : this(first, second, 2, Unit)

    override fun onCreate(cell: FeedCell) {
        if (roles == 2) first(cell)
    }

    override fun onBind(cell: FeedCell) {
        if (roles == 2) second(cell) else first(cell)
    }

    override fun onAttach(cell: FeedCell) {
        if (roles == 0) second(cell)
    }

    override fun onRecycle(cell: FeedCell) {
        if (roles == 1) second(cell)
    }
}
