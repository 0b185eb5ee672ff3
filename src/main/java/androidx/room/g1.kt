/*
 * Runs one of three suspend steps of trigger-based invalidation tracking over the shared tracker
 * x, chosen by k. Step 0 hands the transaction scope to TrackerSyncParts.checkInvalidatedTables.
 * Step 1 runs step 0 inside an immediate transaction by passing a new g1 with k = 0 as the body.
 * Step 2 compares per-table observer counts with the tracked flags under the tracker's lock, then
 * creates or drops triggers in one transaction. Steps 1 and 2 return at once when the Transactor
 * is already in a transaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.database.SQLException
import androidx.room.ObservedTableStates.ObserveOp
import androidx.room.Transactor.SQLiteTransactionType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class g1 internal constructor(
    private val x: TriggerBasedInvalidationTracker,
    private val k: Int,
) : suspend (Any?) -> Any? {

    /**
     * p1 is cast to the type the chosen step expects, so any k other than 0 or 1 takes the
     * Transactor path of step 2.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (k) {
            0 -> invokeCase0(p1 as TransactionScope<*>)
            1 -> invokeCase1(p1 as Transactor)
            else -> invokeCase2(p1 as Transactor)
        }
    }

    private suspend fun invokeCase0(p1: TransactionScope<*>): Any? {
        // The callee may return its value at once or suspend and resume cont later.
        return suspendCoroutineUninterceptedOrReturn { cont ->
            TrackerSyncParts.checkInvalidatedTables(x, p1, cont)
        }
    }

    /**
     * Runs case 0 inside an immediate transaction; yields an empty set when a transaction is
     * already open or the query fails.
     */
    private suspend fun invokeCase1(p1: Transactor): Any? {
        if (p1.inTransaction()) {
            return emptySet<Any?>()
        }
        return try {
            val receiver0 = SQLiteTransactionType.IMMEDIATE
            val lambda = g1(x, 0)
            // Only SQLException is caught here; any other failure from the transaction propagates
            // to the caller.
            p1.withTransaction<Any?>(receiver0, lambda) as Set<*>
        } catch (exception: SQLException) {
            emptySet<Any?>()
        }
    }

    /**
     * Turns the observed table counts into ADD/REMOVE/NO_OP operations and applies them in an
     * immediate transaction when anything changed.
     */
    private suspend fun invokeCase2(p1: Transactor): Any? {
        if (p1.inTransaction()) {
            return Unit
        }
        val invalidationTracker = TrackerSyncParts.observedTableStates(x)
        val observerMap = TrackerSyncParts.tableObserversCount(invalidationTracker)
        val lock = TrackerSyncParts.lock(invalidationTracker)
        // The flag and table-state updates happen under the lock, which the finally block releases
        // before any database work starts.
        lock.lock()
        val entries: Array<ObserveOp>? = try {
            if (TrackerSyncParts.needsSync(invalidationTracker)) {
                // Clearing the flag first means later calls compute nothing until needsSync is set
                // again.
                TrackerSyncParts.setNeedsSync(invalidationTracker, false)
                val length = observerMap.size
                val states = arrayOfNulls<ObserveOp>(length)
                var changed = false
                var index = 0
                while (index < length) {
                    // Example: counts [2, 0, 1] with flags [true, true, false] give NO_OP, REMOVE,
                    // ADD, and the flags become [true, false, true].
                    val isObserved = observerMap[index] > 0L
                    val isActive = TrackerSyncParts.tableObservedState(invalidationTracker)
                    if (isObserved != isActive[index]) {
                        isActive[index] = isObserved
                        states[index] = if (isObserved) ObserveOp.ADD else ObserveOp.REMOVE
                        changed = true
                    } else {
                        states[index] = ObserveOp.NO_OP
                    }
                    index++
                }
                // The loop fills every slot, so requireNoNulls cannot fail; null means no
                // transaction is opened below.
                if (changed) states.requireNoNulls() else null
            } else {
                null
            }
        } finally {
            lock.unlock()
        }
        if (entries != null) {
            // Creates the triggers of each newly observed table and drops those of each table no
            // longer observed, all in one transaction.
            p1.withTransaction<Unit>(SQLiteTransactionType.IMMEDIATE) {
                // The array index is the table id, the same index used into the observer counts.
                entries.forEachIndexed { tableId, op ->
                    when (op) {
                        ObserveOp.ADD -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                            TrackerSyncParts.startTrackingTable(x, p1, tableId, cont)
                        }
                        ObserveOp.REMOVE -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                            TrackerSyncParts.stopTrackingTable(x, p1, tableId, cont)
                        }
                        ObserveOp.NO_OP -> Unit
                    }
                }
            }
        }
        return Unit
    }

}
