/*
 * Holds the resume state for LoadState.loadHotWorks. When the awaited call finishes, it stores the
 * outcome in result and calls that method again with itself, passing null for the first argument.
 */
package rank;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotWorksContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final LoadState owner;

    public HotWorksContinuation(LoadState loadState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loadState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHotWorks(null, this);
    }
}
