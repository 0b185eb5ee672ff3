package library

import android.view.View
import ceui.lisa.database.WorkEntity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine behind a work's action button. Kind 11 checks on the IO dispatcher that the saved
 * file of the [WorkEntity] still exists; the button is disabled while it checks and stays
 * disabled when the file is gone. [completion], when given, is resumed once the job ends.
 */
class ActionButtonJob(
    private val button: View,
    private val target: Any?,
    private val completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> {
                val entity = target as WorkEntity
                button.isEnabled = false
                val path = entity.filePath
                val exists = withContext(Dispatchers.IO) { path != null && File(path).exists() }
                button.isEnabled = exists
            }
            else -> throw IllegalArgumentException("unknown action kind $kind")
        }
        completion?.resumeWith(Result.success(Unit))
    }
}
