/*
 * A runtime exception carrying a CallbackPhase value along with the wrapped throwable, which
 * getCause returns from its own field.
 */
package db.sqlite;

public final class WrappedException extends RuntimeException {
    public final Throwable cause;
    public final CallbackPhase source;

    public WrappedException(CallbackPhase source, Throwable cause) {
        super(cause);
        this.source = source;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
