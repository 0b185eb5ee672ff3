/*
 * Continuation for Repository.fetch. On resume, invokeSuspend stores the value in result, sets the
 * top bit of label, and calls fetch again with this frame, keeping the label's low bits intact.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link Repository#fetch} 的續體：記下恢復結果、標記 label 的最高位後重新進入 fetch。
 */
public final class SuspendState extends ContinuationImpl {
    public final Repository owner;
    public Object result;
    public int label;

    public SuspendState(Repository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On every resume, fetch gets null as its first argument and this frame as its second.
        return this.owner.fetch(null, this);
    }
}
