package androidx.lifecycle

import kotlinx.coroutines.channels.SendChannel

/**
 * A merged class of the app (like [c_2]): lifecycle observers chosen by [kind] over [target].
 * Kind 5 is the one that [app.ixvero.ShaftActivityHelper] holds; only its construction is used.
 * Kind 0 is LiveData.asFlow's observer (b_2 case 1): each value goes into [target], the flow's channel.
 */
class n_2(val kind: Int, val target: Any?) : DefaultLifecycleObserver, Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as SendChannel<Any?>).trySend(value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
