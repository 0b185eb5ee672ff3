package lifecycleutil

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until this lifecycle is at least started; returns at once when it already is. */
suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    suspendCancellableCoroutine { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                // A cancelled wait lets go of the lifecycle at its next event.
                if (!continuation.isActive) {
                    removeObserver(this)
                } else if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {
                    removeObserver(this)
                    continuation.resume(Unit)
                }
            }
        }
        addObserver(observer)
    }
}
