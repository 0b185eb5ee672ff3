/*
 * On resumption, invokeSuspend stores the incoming value and ORs the sign bit into suspendFlags.
 * It then calls queryCountPositive again on dao with null, null, 0L and this frame as the
 * continuation.
 */
package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state that ActionStore.queryCountPositive needs to resume.
 */
public final class DelayContinuation extends ContinuationImpl {
    public final ActionStore dao;
    public Object value;
    public int suspendFlags;

    public DelayContinuation(ActionStore store, ContinuationImpl continuation) {
        super(continuation);
        this.dao = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.queryCountPositive(null, null, 0L, this);
    }
}
