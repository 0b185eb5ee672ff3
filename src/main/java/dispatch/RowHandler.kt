package dispatch

import works.IllustRow

/** Handles a click on an illust row. */
fun interface RowHandler {
    fun handle(row: IllustRow)
}
