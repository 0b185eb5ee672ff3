/*
 * Suspend frame for AppUtils.queryCountSuspend that carries a work id, a WorkSpecDao and an
 * attempt count across suspension. invokeSuspend stores the resumed result, ORs the sign bit into
 * suspendFlags and calls queryCountSuspend again with this frame.
 */
package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util.AppUtils;

public final class SuspendStateB extends ContinuationImpl {
    public String workId;
    public WorkSpecDao owner;
    public Object result;
    public int suspendFlags;
    public int attempt;

    public SuspendStateB(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return AppUtils.queryCountSuspend(null, null, 0, this);
    }
}
