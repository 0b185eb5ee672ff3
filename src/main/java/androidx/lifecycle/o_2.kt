package androidx.lifecycle

import ceui.lisa.database.AppDatabase
import ceui.lisa.database.HistoryDaoImpl
import ceui.lisa.database.HistoryEntity
import ceui.pixiv.ui.debug.DebugFragment
import comic.ComicProgress
import dialogs.AppDialog
import highlights.HighlightStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Short blocks that the dispatcher b_2 runs with withContext; [caseIndex] picks the body, on
 * [first] and [second]. 0: adds an observer (second) to a LiveData (first), on the main thread.
 * 2: writes a novel's (first) history row and report (u0_2 case 6).
 * 3: saves highlights (second) in a HighlightStore (first). 7: the debug screen's report (first:
 * the DebugFragment, second: a Context). 12: shows a text (second) on an AppDialog (first).
 * 22: keeps a comic's reading progress (first) with its history row (second).
 */
class o_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> (first as LiveData<Any?>).observeForever(second as Observer<Any?>)
        2 -> u0_2(6, first).run()
        3 -> (first as HighlightStore).save(second as List<*>)
        7 -> (first as DebugFragment).buildReport(second as android.content.Context)
        12 -> (first as AppDialog).setMessage(second as String)
        22 -> {
            val progress = first as ComicProgress
            val history = second as HistoryEntity
            val context = ceui.lisa.activities.Shaft.sContext
            ComicProgress.save(context, progress)
            history.time = System.currentTimeMillis()
            HistoryDaoImpl(AppDatabase.getInstance(context)).insertHistory(history)
        }
        else -> throw IllegalArgumentException("case $caseIndex")
    }
}
