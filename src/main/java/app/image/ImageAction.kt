package app.image

import app.callback.CellCallback

/** The attach callback of suggestion and keyword cells (types 14, 15 of app.cell.CellAdapterDelegate). */
interface ImageAction : CellCallback

