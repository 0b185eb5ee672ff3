package app.history

import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.HistoryDaoImpl
import ceui.lisa.database.HistoryEntity

/** The browsing history: a viewed work is kept as a history row. */
object HistoryStore {
    /** Fills [entry] with [illust] (type 0, the time now) and inserts it. */
    @JvmStatic
    fun add(illust: Illust, entry: HistoryEntity) {
        entry.workId = illust.id.toInt()
        entry.type = 0
        entry.json = Shaft.sGson.toJson(illust)
        entry.time = System.currentTimeMillis()
        HistoryDaoImpl(AppDatabase.getAppDatabase(Shaft.sContext)).insertHistory(entry)
    }
}
