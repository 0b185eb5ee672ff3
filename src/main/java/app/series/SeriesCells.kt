package app.series

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The callbacks of a series cell (type 22 of app.cell.CellAdapterDelegate). */
interface SeriesAction : CellCallback

/** Inflates a series cell. */
object SeriesInflater : CellInflater()

/** A series cell. */
class SeriesItem(id: Any) : CellItem(id)

