package synonyms

import android.content.Context
import ceui.lisa.database.AppDatabase
import ceui.pixiv.db.synonym.SynonymDaoImpl
import ceui.pixiv.db.synonym.SynonymEntry
import ceui.pixiv.db.synonym.SynonymTarget

/** Access to the synonym tables of the main database. */
object SynonymHelper {
    fun getDao(context: Context): SynonymDaoImpl = SynonymDaoImpl(AppDatabase.getAppDatabase(context))

    /** Makes the tag of [entry] a synonym of [target]. */
    fun moveToTarget(context: Context, entry: SynonymEntry, target: SynonymTarget) {
        val name = entry.name ?: return
        getDao(context).addToTarget(target.id, name)
    }
}
