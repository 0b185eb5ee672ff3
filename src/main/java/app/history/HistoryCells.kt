package app.history

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The callbacks of a history cell (type 16 of app.cell.CellAdapterDelegate). */
interface HistoryAction : CellCallback

/** Inflates a history cell. */
object HistoryInflater : CellInflater()

/** A history cell. */
class HistoryItem(id: Any) : CellItem(id)

