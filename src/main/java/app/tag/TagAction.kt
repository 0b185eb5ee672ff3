package app.tag

import app.callback.CellCallback

/** The attach callback of a history cell (type 16 of app.cell.CellAdapterDelegate). */
interface TagAction : CellCallback

