package app.search

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The callbacks of a keyword cell (type 15 of app.cell.CellAdapterDelegate). */
interface KeywordAction : CellCallback

/** Inflates a keyword cell. */
object KeywordInflater : CellInflater()

/** A keyword cell. */
class KeywordItem(id: Any) : CellItem(id)

/** The callbacks of a suggestion cell (type 14). */
interface SuggestionAction : CellCallback

/** Inflates a suggestion cell. */
object SuggestionInflater : CellInflater()

/** A suggestion cell. */
class SuggestionItem(id: Any) : CellItem(id)

