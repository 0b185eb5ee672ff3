package ceui.pixiv.ui.pinned

import app.cell.CellInflater

/** Inflates a pinned cell (type 13 of app.cell.CellAdapterDelegate). */
object PinnedInflater : CellInflater()

