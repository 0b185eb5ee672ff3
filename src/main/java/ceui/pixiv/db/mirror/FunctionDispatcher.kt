/*
 * Routes one four-argument call to one of several actions, picked by an integer fixed at
 * construction. Kinds 0 and 1 build a mirror row from a shelf and three numbers, for a novel or an
 * illust payload. Kind 2 stores a text selection on a page fragment. Any other kind binds a
 * query's arguments and opens a cursor. Each instance keeps one kind and one payload for its whole
 * life.
 */
package ceui.pixiv.db.mirror

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.room.r0_2
import app.db.SqlQuery
import app.download.PageFragment
import app.network.response.Illust
import app.reader.model.TextSelection
import novel.Novel

/** Shared body of several four-argument callbacks: [kind] picks the callback, [payload] is the value it captured. */
class FunctionDispatcher : Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int
    val payload: Any?

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (this.kind) {
            // Kinds 0 and 1 differ only in the payload type. A wrong argument type throws
            // ClassCastException.
            0 -> {
                val entityFor = MirrorRowFactory.create(
                    arg0 as BookmarkShelf,
                    this.payload as Novel,
                    arg1 as Long,
                    arg2 as Int,
                    arg3 as Long
                )
                return entityFor
            }

            1 -> {
                val entityFor2 = MirrorRowFactory.create(
                    arg0 as BookmarkShelf,
                    this.payload as Illust,
                    arg1 as Long,
                    arg2 as Int,
                    arg3 as Long
                )
                return entityFor2
            }

            // arg0 is ignored. The call returns Unit.
            2 -> {
                val start = arg1 as Int
                val end = arg2 as Int
                val selectedText = arg3 as CharSequence
                val pageFragment = this.payload as PageFragment
                val selection = TextSelection(
                    start,
                    end,
                    selectedText.toString()
                )
                pageFragment.textSelection = selection
                return Unit
            }

            else -> {
                // arg0 is ignored. A null query fails at the !! before any binding happens.
                // Binding runs first, and the cursor is then built from the same query object.
                val driver = arg1 as SQLiteCursorDriver?
                val tableName = arg2 as String?
                val query = arg3 as SQLiteQuery?
                (this.payload as SqlQuery).bindTo(r0_2(query!!))
                return SQLiteCursor(driver, tableName, query)
            }
        }
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }
}
