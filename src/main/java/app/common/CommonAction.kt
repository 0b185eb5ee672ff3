package app.common

import app.callback.CellCallback

/** A callback that several cell kinds of app.cell.CellAdapterDelegate share (comment, novel, chapter, switch). */
interface CommonAction : CellCallback

