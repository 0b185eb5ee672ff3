/*
 * Holds a saved value, a block, a start time and a label for TimedRequestRunner.measure. t stores
 * its argument in result, sets label's top bit and calls measure again with this object.
 */
package app.borrow;

public final class RenewAccountContinuation extends bi.c_2 {
    public Object savedValue;
    public bi.i block;
    public long startTime;
    public Object result;
    public int label;
    public final TimedRequestRunner runner;

    public RenewAccountContinuation(TimedRequestRunner runner, bi.c_2 continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return runner.measure(null, null, this);
    }
}
