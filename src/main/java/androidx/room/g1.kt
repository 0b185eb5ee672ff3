package androidx.room

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

/**
 * Dispatches on k: 0 runs x.a on the argument, 1 runs case 0 inside an IMMEDIATE transaction, and
 * any other value syncs the observed tables.
 */
class g1(
    private val x: l1_2,
    private val k: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        return when (k) {
            0 -> invokeCase0(p1 as i2.n_2)
            1 -> invokeCase1(p1 as a1_2)
            else -> invokeCase2(p1 as a1_2)
        }
    }

    private suspend fun invokeCase0(p1: i2.n_2): Any? {
        return x.a(p1)
    }

    /**
     * Runs case 0 inside an immediate transaction; yields an empty set when a transaction is
     * already open or the query fails.
     */
    private suspend fun invokeCase1(p1: a1_2): Any? {
        if (p1.a()) {
            return emptySet<Any?>()
        }
        return try {
            val receiver0 = z0_2.IMMEDIATE
            val lambda = g1(x, 0)
            p1.b(receiver0, lambda) as Set<*>
        } catch (exception: SQLException) {
            emptySet<Any?>()
        }
    }

    /**
     * Turns the observed table counts into ADD/REMOVE/NO_OP operations and applies them in an
     * immediate transaction when anything changed.
     */
    private suspend fun invokeCase2(p1: a1_2): Any? {
        if (p1.a()) {
            return Unit
        }
        val invalidationTracker = x.h
        val observerMap = invalidationTracker.c as LongArray
        val lock = invalidationTracker.b as ReentrantLock
        lock.lock()
        val entries: Array<v_2>? = try {
            if (invalidationTracker.a) {
                // The flag is cleared while the lock is held, so each pending request is acted on
                // at most once.
                invalidationTracker.a = false
                val length = observerMap.size
                val states = arrayOfNulls<v_2>(length)
                var changed = false
                var index = 0
                while (index < length) {
                    val isObserved = observerMap[index] > 0L
                    val isActive = invalidationTracker.d as BooleanArray
                    // Only tables whose observed state flipped change; e.g. counts [2,0,0] with
                    // active [true,true,false] give [NO_OP, REMOVE, NO_OP].
                    if (isObserved != isActive[index]) {
                        isActive[index] = isObserved
                        states[index] = if (isObserved) v_2.ADD else v_2.REMOVE
                        changed = true
                    } else {
                        states[index] = v_2.NO_OP
                    }
                    index++
                }
                if (changed) states.requireNoNulls() else null
            } else {
                null
            }
        } finally {
            // The lock is released before the transaction starts, so database work never runs
            // while holding it.
            lock.unlock()
        }
        if (entries != null) {
            val lambda = k1_2(entries, x, p1, null)
            p1.b(z0_2.IMMEDIATE, lambda)
        }
        return Unit
    }

}
