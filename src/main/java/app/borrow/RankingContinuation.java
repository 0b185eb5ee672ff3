/*
 * Holds a label, saved values, a BorrowContext, a start time and two longs for a_2.m0. t stores
 * its argument in result, sets label's top bit and calls m0 again with this object, passing null
 * or zero for the other arguments.
 */
package app.borrow;

public final class RankingContinuation extends bi.c_2 {
    public Object result;
    public int label;
    public Object savedValue;
    public Object extra;
    public BorrowContext context;
    public long startTime;
    public long firstLong;
    public long secondLong;

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return android.support.v4.media.session.a_2.m0(null, 0L, 0L, null, null, this);
    }

    public RankingContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
