package request

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Finds the lifecycle that an image request waits for and follows. */
fun interface LifecycleResolver {
    fun resolve(): Lifecycle

    companion object {
        /** The lifecycle of the first lifecycle owner among [context] and its base contexts, else [GlobalLifecycle]. */
        @JvmStatic
        fun of(context: Context): LifecycleResolver = LifecycleResolver {
            var current: Context? = context
            while (current != null) {
                if (current is LifecycleOwner) {
                    return@LifecycleResolver current.lifecycle
                }
                current = (current as? ContextWrapper)?.baseContext
            }
            GlobalLifecycle
        }
    }
}

/** A lifecycle that is always resumed, for requests that no screen owns. */
object GlobalLifecycle : Lifecycle() {
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle
            get() = GlobalLifecycle
    }

    override val currentState: State
        get() = State.RESUMED

    override fun addObserver(observer: LifecycleObserver) {
        // An observer added here sees at once the events that bring it up to resumed.
        if (observer is DefaultLifecycleObserver) {
            observer.onCreate(owner)
            observer.onStart(owner)
            observer.onResume(owner)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        // Observers are not kept, so there is nothing to remove.
    }

    override fun toString(): String = "GlobalLifecycle"
}
