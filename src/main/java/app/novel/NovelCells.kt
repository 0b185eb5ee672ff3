package app.novel

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The callbacks of a chapter cell (type 20 of app.cell.CellAdapterDelegate). */
interface ChapterAction : CellCallback

/** Inflates a chapter cell. */
object ChapterInflater : CellInflater()

/** A chapter cell. */
class ChapterItem(id: Any) : CellItem(id)

/** Inflates a novel cell (type 19). */
object NovelInflater : CellInflater()


