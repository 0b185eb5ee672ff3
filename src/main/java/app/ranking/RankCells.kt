package app.ranking

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The create callback of a compact ranking cell (type 18 of app.cell.CellAdapterDelegate). */
interface RankAction : CellCallback

/** Inflates a ranking cell (type 17). */
object RankInflater : CellInflater()

/** Inflates a compact ranking cell (type 18). */
object RankCompactInflater : CellInflater()

/** A ranking cell. */
class RankItem(id: Any) : CellItem(id)

