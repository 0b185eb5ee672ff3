package app.about

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The callbacks of an about-page cell (type 29 of app.cell.CellAdapterDelegate). */
interface AboutAction : CellCallback

/** Inflates an about-page cell. */
object AboutInflater : CellInflater()

/** An about-page cell. */
class AboutItem(id: Any) : CellItem(id)

