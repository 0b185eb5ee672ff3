package app.comment

import app.cell.CellItem

/** A comment cell (type 21 of app.cell.CellAdapterDelegate). */
class CommentItem(id: Any) : CellItem(id)

