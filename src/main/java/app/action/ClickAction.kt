package app.action

import app.callback.CellCallback

/** The bind and attach callbacks of a ranking cell (types 17 and 18 of app.cell.CellAdapterDelegate). */
interface ClickAction : CellCallback

