package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state that ActionStore.nextDue needs to resume.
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
        // The sign bit marks a resumption, so the null and zero arguments are not a new request.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.nextDue(null, 0L, this);
    }
}
