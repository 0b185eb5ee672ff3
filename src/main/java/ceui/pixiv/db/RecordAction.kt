package ceui.pixiv.db

import app.callback.CellCallback

/** The bind and attach callback of a pinned cell (type 13 of app.cell.CellAdapterDelegate). */
interface RecordAction : CellCallback

