/*
 * Suspend frame for app.ui.callbacks.TaskGroup.runSuspend, a different class from the TaskGroup in
 * app.foreground. On resumption it stores the result, ORs the sign bit into suspendFlags and calls
 * runSuspend again with this frame.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.callbacks.TaskGroup;

public final class TaskGroupContinuation extends ContinuationImpl {
    public final TaskGroup group;
    public Object result;
    public int suspendFlags;

    public TaskGroupContinuation(TaskGroup taskGroup, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.group = taskGroup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.group.runSuspend(null, this);
    }
}
