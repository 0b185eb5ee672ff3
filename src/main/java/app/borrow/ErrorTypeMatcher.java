package app.borrow;

/**
 * Shared predicate: true only for fl.q_2 instances, false for null.
 */
public final class ErrorTypeMatcher implements ki.l_2 {
    public static final ErrorTypeMatcher INSTANCE = new ErrorTypeMatcher();

    @Override
    public final Object j(Object obj) {
        return obj instanceof fl.q_2;
    }
}
