package app.download

import app.callback.CellCallback

/** The create callback of a ranking cell (type 17) and a comment cell (type 21) of app.cell.CellAdapterDelegate. */
interface DownloadAction : CellCallback

