package ceui.pixiv.db.synonym

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.illust.DbQueryTask

/** Removes a synonym target's data: the tags linked to it and the target row itself. */
class SynonymStore(private val db: RoomDatabase) {

    /** Deletes every row of `synonym_tag_table` whose targetId is [targetId]. */
    fun clearLinks(targetId: Long) {
        performBlocking(db, false, true, DbQueryTask(targetId, 27))
    }

    /** Deletes the row of `synonym_target_table` whose id is [targetId]. */
    fun clearEntries(targetId: Long) {
        performBlocking(db, false, true, DbQueryTask(targetId, 26))
    }
}
