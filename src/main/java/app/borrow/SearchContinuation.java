/*
 * Holds two blocks and a label for AnalyticsLogger.logSearch. t stores its argument in result,
 * sets label's top bit and calls logSearch again with this object and null or zero for every other
 * argument.
 */
package app.borrow;

public final class SearchContinuation extends bi.c_2 {
    public bi.i firstBlock;
    public bi.i secondBlock;
    public Object result;
    public int label;
    public final AnalyticsLogger logger;

    public SearchContinuation(AnalyticsLogger logger, bi.c_2 continuation) {
        super(continuation);
        this.logger = logger;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return logger.logSearch(null, null, null, null, 0L, null, null, null, null, this);
    }
}
