/*
 * Holds the resume state for the static ResultCallback.fetch. It has no owner, so on resume it
 * stores the outcome and calls fetch again with null for all four leading arguments and itself as
 * the continuation.
 */
package rank;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RankFetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return ResultCallback.fetch(null, null, null, null, this);
    }
}
