package app.cell

import app.callback.CellCallback

/** A section's header or footer cell (types 0 and 1 of [CellAdapterDelegate]). */
class SectionItem(id: Any) : CellItem(id)

/** The callbacks of a section header cell. */
interface SectionHeaderAction : CellCallback

/** The callbacks of a section footer cell. */
interface SectionFooterAction : CellCallback

object SectionHeaderInflater : CellInflater()

object SectionFooterInflater : CellInflater()
