package files

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A file step for an IO thread; [kind] 0: the file at [path] (relative paths under the app's
 * files folder), or null when it does not exist.
 */
class FileTask(
    private val context: Context,
    private val path: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val file = File(path).let { if (it.isAbsolute) it else File(context.filesDir, path) }
            if (file.exists()) file else null
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
