/*
 * Holds the resume state for ScreenRankRepository.loadScreenRank. On resume it stores the outcome
 * in result and calls that method again with itself, passing null for the first argument.
 */
package rank;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenRankContinuation extends ContinuationImpl {
    public int label;
    public final ScreenRankRepository owner;
    public Object result;

    public ScreenRankContinuation(ScreenRankRepository screenRankRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = screenRankRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadScreenRank(null, this);
    }
}
