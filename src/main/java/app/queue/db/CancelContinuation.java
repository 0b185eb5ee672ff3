/*
 * On resumption, invokeSuspend stores the incoming value and ORs the sign bit into suspendFlags,
 * leaving the lower bits as they were. It then calls fetchLongResult again on dao, passing this
 * frame as the continuation.
 */
package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state that ActionStore.fetchLongResult needs to resume.
 */
public final class CancelContinuation extends ContinuationImpl {
    public final ActionStore dao;
    public Object value;
    public int suspendFlags;

    public CancelContinuation(ActionStore store, ContinuationImpl continuation) {
        super(continuation);
        this.dao = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.fetchLongResult(this);
    }
}
