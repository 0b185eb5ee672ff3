package app.callback

/**
 * One of the three callbacks of a cell kind of [app.cell.CellAdapterDelegate]: it is given the
 * cell (an [app.network.base.FeedCell]) when the cell is made, bound, attached or recycled.
 * The merged dispatchers (e.g. androidx.room.a0_2) are such functions.
 */
typealias CellCallback = (Any?) -> Any?
