package ceui.pixiv.db.mirror

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase

/** The bookmark mirror over the app's database (which holds bookmark_mirror_table). */
object MirrorDatabase {

    @Volatile
    private var mirror: BookmarkMirror? = null

    /** The one mirror that the syncs write and the library watches, over the app's database as it is open now. */
    @JvmStatic
    fun mirror(): BookmarkMirror {
        val db = AppDatabase.getAppDatabase(Shaft.sContext)
        return mirror?.takeIf { it.db === db } ?: synchronized(this) {
            mirror?.takeIf { it.db === db } ?: BookmarkMirror(db).also { mirror = it }
        }
    }

    @JvmStatic
    fun dao(): MirrorDao = mirror().dao()
}
