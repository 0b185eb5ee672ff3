package comment

import android.os.Handler
import android.os.Looper

/** Delivers the comment composer's actions and events on the main thread. */
class CommentBus {
    private val main = Handler(Looper.getMainLooper())
    private val listeners = HashMap<Class<*>, MutableList<(Any) -> Unit>>()

    /** Runs [action] now when [immediate] and on the main thread, else posts it there. */
    fun dispatch(immediate: Boolean, action: () -> Unit) {
        if (immediate && Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }

    /** Hands [event] to the listeners of [type]. */
    fun post(type: Class<*>, event: Any) {
        val targets = synchronized(listeners) { listeners[type]?.toList().orEmpty() }
        dispatch(true) { targets.forEach { it(event) } }
    }

    fun listen(type: Class<*>, listener: (Any) -> Unit) {
        synchronized(listeners) { listeners.getOrPut(type) { ArrayList() }.add(listener) }
    }

    companion object {
        /** The bus of the artwork screens' comment events. */
        @JvmField
        val shared = CommentBus()
    }
}
