package defaults

/** The shared cell callbacks without a screen (kinds as in ui.cells.CellBinder). */
typealias StaticActions = ui.cells.CellBinder
