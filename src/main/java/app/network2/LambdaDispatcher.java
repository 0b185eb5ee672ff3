package app.network2;

import kotlin.jvm.functions.Function1;

/** One-argument lambdas of the networking code, picked by kind. */
public final class LambdaDispatcher implements Function1<Object, Object> {
    private final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 28:
                // The next throwable in a cause chain.
                return ((Throwable) arg).getCause();
            default:
                throw new IllegalStateException("unknown lambda kind " + this.kind);
        }
    }
}
