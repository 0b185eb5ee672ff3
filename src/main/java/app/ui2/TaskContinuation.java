/*
 * Suspend frame for SuspendTask.emit. On resumption it stores the result, ORs the sign bit into
 * suspendFlags and calls emit again with a null first argument and this frame.
 */
package app.ui2;

import app.chat.flow.SuspendTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public final SuspendTask task;
    public Object result;
    public int suspendFlags;

    public TaskContinuation(SuspendTask suspendTask, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.task = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.task.emit(null, this);
    }
}
