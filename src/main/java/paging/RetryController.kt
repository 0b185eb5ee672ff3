package paging

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Retries a failed load, each time after a longer wait (1, 2, 4 ... s, at most [MAX_ATTEMPTS]
 * times), and on demand through [retry]. [target] gives what is being loaded (null: nothing to
 * retry); [status] hears each attempt number (0 after [reset]); [reload] runs the load again.
 */
class RetryController(
    val owner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val target: () -> Any?,
    private val status: (Any?) -> Any?,
    private val reload: (Any?) -> Any?,
) {
    var attempts = 0
        private set
    private var pending: Job? = null

    /** Forgets the failures so far and any retry that waits. */
    fun reset() {
        pending?.cancel()
        pending = null
        attempts = 0
        status(attempts)
    }

    /** Retries now. */
    fun retry() {
        pending?.cancel()
        pending = null
        if (target() == null) return
        attempts++
        status(attempts)
        reload(attempts)
    }

    /** A load failed: retries after a wait, unless the attempts are used up. */
    fun onFailure() {
        if (attempts >= MAX_ATTEMPTS || pending?.isActive == true) return
        val wait = 1000L shl attempts
        pending = scope.launch {
            delay(wait)
            pending = null
            retry()
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
