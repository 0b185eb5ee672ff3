package ceui.pixiv.db.mirror

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase

/** The bookmark mirror over the app's database (which holds bookmark_mirror_table). */
object MirrorDatabase {

    private val mirror by lazy { BookmarkMirror(AppDatabase.getAppDatabase(Shaft.sContext)) }

    @JvmStatic
    fun dao(): MirrorDao = mirror.dao()
}
