package androidx.room

import java.lang.ref.WeakReference

/**
 * Observer that holds its delegate weakly and unregisters itself from [b]
 * once the delegate has been collected.
 */
class m1_2(
    val b: n_2,
    delegate: u0_2
) : k_2(delegate.a) {
    /**
     * Held weakly so this wrapper alone does not keep the delegate reachable after its owner drops
     * it.
     */
    val c: WeakReference<*> = WeakReference(delegate)

    override fun a(tables: Set<String>) {
        // A null result means the delegate was collected, so nothing is left to notify.
        val delegate = c.get() as k_2?
        if (delegate == null) {
            b.c(this)
        } else {
            delegate.a(tables)
        }
    }
}
