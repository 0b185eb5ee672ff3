/*
 * A node of a lock-free doubly linked list. The next and prev links are volatile fields that
 * change only through atomic field updaters, and a next holding the REMOVED marker reads as null.
 * To remove a node, the code walks back past removed predecessors and forward past removed
 * successors. It then swings the successor's prev and the predecessor's next around the node, and
 * starts again if either neighbor was removed at the same time.
 */
package concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(refs: ListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any? = refs

    abstract val isRemoved: Boolean

    val next: ListNode?
        get() {
            val next = nextUpdater.get(this)
            return if (next === NodeMarkers.REMOVED) null else next as ListNode?
        }

    /** Clears the reference to the previous node. */
    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    fun remove() {
        // a node without a successor is not unlinked.
        if (next == null) return

        outer@ while (true) {
            // physical removal of `this`.
            var prev = prevUpdater.get(this) as ListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as ListNode?
            }

            var next = this.next!!
            while (next.isRemoved) {
                // At the last node the walk stops, even if that node is removed.
                next = next.next ?: break
            }

            while (true) {
                val oldPrev = prevUpdater.get(next)
                // If the successor's prev link was already cleared, it stays null and is not
                // relinked.
                val newPrev = if (oldPrev == null) null else prev
                do {
                    // If the CAS fails while prev is unchanged, the inner loop retries. If prev
                    // changed, the enclosing loop reads it again.
                    if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                        prev?.let { nextUpdater[it] = next }
                        if (next.isRemoved && next.next != null
                                || prev != null && prev.isRemoved) {
                            // other threads are physically removing `this`
                            // or neighbor nodes in [prev, next].
                            continue@outer
                        }
                        return
                    }
                } while (prevUpdater.get(next) === oldPrev)
            }
        }
    }

    companion object {
        /**
         * The updaters find the backing fields by their string names, so renaming those fields
         * makes the updaters fail at runtime.
         */
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                Any::class.java,
                "_next\$volatile"
            )

        @JvmField
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                Any::class.java,
                "_prev\$volatile"
            )
    }
}
