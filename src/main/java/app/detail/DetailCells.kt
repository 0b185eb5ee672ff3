package app.detail

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The attach callback of a work's detail cells (Author, Tags, Description, Stats, Related). */
interface DetailAttachAction : CellCallback

/** The bind callback of a work's detail cells (Tags, Description, Related). */
interface DetailBindAction : CellCallback

/** The callbacks of a work's stats cell (and the Author cell's bind). */
interface StatsAction : CellCallback

/** The callbacks of a work's title cell. */
interface TitleAction : CellCallback

/** Inflates a work's author cell. */
object AuthorInflater : CellInflater()


/** Inflates a work's description cell. */
object DescriptionInflater : CellInflater()

/** A work's description cell (type 3). */
class DescriptionItem(id: Any) : CellItem(id)

/** Inflates a work's preview cell. */
object PreviewInflater : CellInflater()

/** A work's preview cell (type 7). */
class PreviewItem(id: Any) : CellItem(id)

/** Inflates a work's related-works cell. */
object RelatedInflater : CellInflater()

/** A work's related-works cell (type 8). */
class RelatedItem(id: Any) : CellItem(id)

/** Inflates a work's stats cell. */
object StatsInflater : CellInflater()

/** A work's stats cell (type 4). */
class StatsItem(id: Any) : CellItem(id)

/** Inflates a work's tags cell. */
object TagsInflater : CellInflater()

/** A work's tags cell (type 5). */
class TagsItem(id: Any) : CellItem(id)

/** Inflates a work's title cell. */
object TitleInflater : CellInflater()

/** A work's title cell (type 2). */
class TitleItem(id: Any) : CellItem(id)

