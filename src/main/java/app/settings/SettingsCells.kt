package app.settings

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The attach callback of the settings cells (and all three of an entry cell, type 25 of app.cell.CellAdapterDelegate). */
interface SettingAction : CellCallback

/** The callbacks of option, choice and slider cells (types 24, 26, 27). */
interface OptionAction : CellCallback

/** The callbacks of a switch cell (type 23). */
interface SwitchAction : CellCallback

/** The callbacks of a link cell (type 28). */
interface LinkAction : CellCallback

/** Inflates a choice cell. */
object ChoiceInflater : CellInflater()

/** A choice cell (type 26). */
class ChoiceItem(id: Any) : CellItem(id)

/** Inflates an entry cell. */
object EntryInflater : CellInflater()

/** An entry cell (type 25). */
class EntryItem(id: Any) : CellItem(id)

/** Inflates a link cell. */
object LinkInflater : CellInflater()

/** A link cell (type 28). */
class LinkItem(id: Any) : CellItem(id)

/** Inflates an option cell. */
object OptionInflater : CellInflater()

/** An option cell (type 24). */
class OptionItem(id: Any) : CellItem(id)

/** Inflates a slider cell. */
object SliderInflater : CellInflater()

/** A slider cell (type 27). */
class SliderItem(id: Any) : CellItem(id)

/** Inflates a switch cell. */
object SwitchInflater : CellInflater()

/** A switch cell (type 23). */
class SwitchItem(id: Any) : CellItem(id)

