/*
 * Holds a saved value, a payload, a start time, two longs and a label for a_2.k0. t stores its
 * argument in result, sets label's top bit and calls k0 again with this object.
 */
package app.borrow;

import java.io.Serializable;

public final class WorkPageContinuation extends bi.c_2 {
    public int label;
    public Object savedValue;
    public Serializable payload;
    public long startTime;
    public long firstLong;
    public long secondLong;
    public Object result;

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return android.support.v4.media.session.a_2.k0(null, 0L, 0L, null, this);
    }

    public WorkPageContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
