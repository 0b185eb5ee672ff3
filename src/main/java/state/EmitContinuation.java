/*
 * A coroutine frame for StateCollector.emit. It keeps the source and offset that emit needs across
 * a suspension. On resume, invokeSuspend stores the result, marks stateFlags, and re-enters emit
 * with this same frame so emit can continue.
 */
package state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import data.Source;

public final class EmitContinuation extends ContinuationImpl {
    public Object input;
    public final StateCollector owner;
    public long offset;
    public int stateFlags;
    public Source source;

    public EmitContinuation(StateCollector stateCollectorVar, ContinuationImpl completion) {
        super(completion);
        this.owner = stateCollectorVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Flag the continuation as resumed before re-entering the suspended call.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(this);
    }
}
