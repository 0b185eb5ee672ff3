/*
 * On resumption, invokeSuspend stores the incoming value and ORs the sign bit into suspendFlags.
 * It then calls fetchRecord again on dao with 0L, null and this frame as the continuation.
 */
package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state that ActionStore.fetchRecord needs to resume.
 */
public final class FlushContinuation extends ContinuationImpl {
    public Object value;
    public final ActionStore dao;
    public int suspendFlags;

    public FlushContinuation(ActionStore store, ContinuationImpl continuation) {
        super(continuation);
        this.dao = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.fetchRecord(0L, null, this);
    }
}
