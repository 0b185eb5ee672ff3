package app.chat.flow

import android.content.Context
import androidx.fragment.app.Fragment
import batch.BatchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A page's task over its rows [items], chosen by [kind]; 17 (SelviVoClickListener's confirm): the
 * batch page starts the batch of the works of its checked rows, in the file-name format it was
 * opened with. [context] and [completion] come with the launch; nothing here reads them.
 */
class TaskCoroutine(
    val context: Context,
    val fragment: Fragment,
    val items: List<*>,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> {
                val page = fragment as BatchFragment
                val works = ArrayList(items.map { it as BatchFragment.Row }.filter { it.checked }.map { it.work })
                page.startBatch(works, true, page.arguments?.getString("format") ?: "")
            }
            else -> throw IllegalStateException("no task of kind $kind")
        }
    }
}
