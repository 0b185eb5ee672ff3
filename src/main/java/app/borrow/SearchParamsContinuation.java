/*
 * Holds three strings, a Class, a MediaFilter and a label for AnalyticsLogger.logSearchParams. t
 * stores its argument in result, sets label's top bit and calls logSearchParams again with this
 * object, passing null or zero elsewhere.
 */
package app.borrow;

public final class SearchParamsContinuation extends bi.c_2 {
    public int label;
    public String firstText;
    public String secondText;
    public Class type;
    public String thirdText;
    public app.media.MediaFilter options;
    public Object result;
    public final AnalyticsLogger logger;

    public SearchParamsContinuation(AnalyticsLogger logger, bi.c_2 continuation) {
        super(continuation);
        this.logger = logger;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return logger.logSearchParams(null, null, null, null, 0L, null, null, this);
    }
}
