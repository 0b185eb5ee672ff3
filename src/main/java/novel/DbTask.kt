/*
 * Runs as a suspend block given a coroutine scope. The kind selects the statement, any kind other
 * than 5 throws IllegalArgumentException, and a finished write returns Unit.
 */
package novel

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.PinnedEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A database write for an IO thread; [kind] 5: unpins a pinned search ([target], a PinnedEntry). */
class DbTask(
    private val kind: Int,
    private val target: Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            5 -> {
                val entry = target as PinnedEntry
                // Clears the pinned flag on the search_table row whose id matches the entry's,
                // passing the id as a bound argument.
                AppDatabase.getInstance(Shaft.sContext).openHelper.writableDatabase
                    .execSQL("UPDATE search_table SET pinned = 0 WHERE id = ?", arrayOf<Any?>(entry.id))
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
