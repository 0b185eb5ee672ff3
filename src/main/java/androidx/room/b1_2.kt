package androidx.room

import app.callback.CellCallback

/**
 * A cell callback that [app.cell.CellAdapterDelegate]'s cell kinds share (Follow, Preview,
 * Description, Related, Profile); it is given the cell.
 */
interface b1_2 : CellCallback
