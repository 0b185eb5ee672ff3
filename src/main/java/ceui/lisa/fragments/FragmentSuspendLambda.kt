package ceui.lisa.fragments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import toast.Toasts

/**
 * Short blocks run on the main thread with withContext; [kind] picks the body. Kind 6: the legacy
 * batch enqueue (BackgroundTaskLambda) had no works to queue, and says so.
 */
class FragmentSuspendLambda(
    private val arity: Int,
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> Toasts.showWarning("Nothing to download")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
