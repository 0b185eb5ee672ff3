package app.reply

import app.cell.CellInflater

/** Inflates a comment cell (type 21 of app.cell.CellAdapterDelegate). */
object CommentInflater : CellInflater()

