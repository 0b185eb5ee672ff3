/*
 * Holds a result and a label for AccountSource.fetchToken. t stores its argument, sets label's top
 * bit and calls fetchToken again with this object.
 */
package app.borrow;

public final class TokenContinuation extends bi.c_2 {
    public Object result;
    public int label;
    public final AccountSource source;

    public TokenContinuation(AccountSource source, bi.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.fetchToken(null, this);
    }
}
