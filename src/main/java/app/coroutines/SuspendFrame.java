/*
 * Continuation for Repository.refresh. When resumed, invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and calls refresh again with this same frame, so refresh
 * receives the stored result and label.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link Repository#refresh} 的續體：記下恢復結果、標記 label 的最高位後重新進入 refresh。
 * 與 {@link SuspendState} 同形。
 */
public final class SuspendFrame extends ContinuationImpl {
    public final Repository owner;
    public Object result;
    public int label;

    public SuspendFrame(Repository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits intact, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
