package app.borrow;

/**
 * Shared predicate: true only for retrofit2.HttpException instances, false for null.
 */
public final class ErrorTypeMatcher implements ki.l_2 {
    public static final ErrorTypeMatcher INSTANCE = new ErrorTypeMatcher();

    @Override
    public final Object j(Object obj) {
        return obj instanceof retrofit2.HttpException;
    }
}
