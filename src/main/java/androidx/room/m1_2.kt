package androidx.room

import java.lang.ref.WeakReference

/**
 * Observer that holds its delegate weakly and unregisters itself from [b]
 * once the delegate has been collected.
 */
class m1_2(
    val b: InvalidationTracker,
    delegate: InvalidationTracker.Observer
) : InvalidationTracker.Observer(ObserverParts.tables(delegate)) {
    /**
     * Held weakly so this wrapper alone does not keep the delegate reachable after its owner drops
     * it.
     */
    val c: WeakReference<*> = WeakReference(delegate)

    override fun onInvalidated(tables: Set<String>) {
        // A null result means the delegate was collected, so nothing is left to notify.
        val delegate = c.get() as InvalidationTracker.Observer?
        if (delegate == null) {
            b.removeObserver(this)
        } else {
            delegate.onInvalidated(tables)
        }
    }
}
