/*
 * A coroutine frame for StateCollector.collect. Its fields hold the values that collect keeps
 * across a suspension. On resume, invokeSuspend stores the result in input, sets the sign bit of
 * stateFlags, and calls collect again with this frame, so collect continues from its saved state.
 */
package state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public String tag;
    public Object savedValue;
    public String label;
    public Object input;
    public int stateFlags;
    public final StateCollector owner;

    public CollectContinuation(StateCollector stateCollectorVar, ContinuationImpl completion) {
        super(completion);
        this.owner = stateCollectorVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Flag the continuation as resumed before re-entering the suspended call.
        this.stateFlags |= Integer.MIN_VALUE;
        Object objCollect = this.owner.collect(null, this);
        return objCollect;
    }
}
