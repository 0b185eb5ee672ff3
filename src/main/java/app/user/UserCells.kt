package app.user

import app.callback.CellCallback
import app.cell.CellInflater
import app.cell.CellItem

/** The create and bind callbacks of a profile cell (type 11 of app.cell.CellAdapterDelegate). */
interface ProfileAction : CellCallback

/** The callbacks of a user cell (type 9). */
interface UserAction : CellCallback

/** The callbacks of a work cell (type 12). */
interface WorkAction : CellCallback

/** Inflates a follow cell. */
object FollowInflater : CellInflater()

/** A follow cell (type 10). */
class FollowItem(id: Any) : CellItem(id)

/** Inflates a user cell. */
object UserInflater : CellInflater()

/** A user cell (type 9). */
class UserItem(id: Any) : CellItem(id)

/** Inflates a work cell. */
object WorkInflater : CellInflater()

/** A work cell (type 12). */
class WorkItem(id: Any) : CellItem(id)

