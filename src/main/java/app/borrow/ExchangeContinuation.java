/*
 * Holds a flag, a block and a label for SearchRequest.Companion.fetchNovelsWithFallback. t stores
 * its argument in result, sets label's top bit and calls that method again with this object.
 */
package app.borrow;

public final class ExchangeContinuation extends bi.c_2 {
    public boolean flag;
    public bi.i block;
    public Object result;
    public int label;

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SearchRequest.Companion.fetchNovelsWithFallback(null, false, null, this);
    }

    public ExchangeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
