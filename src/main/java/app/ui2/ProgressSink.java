/*
 * Suspend frame for SuspendTask.emit that keeps a boolean flag and a NovelRepository across
 * suspension. On resumption it stores the result, ORs the sign bit into suspendFlags and calls
 * emit again with this frame.
 */
package app.ui2;

import app.chat.flow.SuspendTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.novel.NovelRepository;

public final class ProgressSink extends ContinuationImpl {
    public final SuspendTask task;
    public boolean flag;
    public NovelRepository repository;
    public Object result;
    public int suspendFlags;

    public ProgressSink(SuspendTask suspendTask, kotlin.coroutines.Continuation continuation) {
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
