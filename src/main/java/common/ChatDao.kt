package common

import androidx.room.RoomDatabase
import app.queue.db.ActionQueueInsertAdapter

/**
 * The chat messages DAO's state: the database it runs on and the `chat_messages` insert adapter.
 * Its queries run through app.compat.SheetHost (count, delete, save) with this DAO as target.
 */
class ChatDao(@JvmField val database: RoomDatabase) {
    internal val insertTarget: ActionQueueInsertAdapter = ActionQueueInsertAdapter(2, this)
}
