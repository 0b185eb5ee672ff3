// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (its fields and constructor are
// package-private there): sets the future that it was made for, once.
package futures;

public final class Completer<T> {
    /** What the future was made from, for its toString. */
    public Object tag;
    public SafeFuture<T> future;
    /** Set when the future is cancelled. */
    public ResolvableFuture<Void> cancellationFuture;
    private boolean attemptedSetting;

    public boolean set(T value) {
        attemptedSetting = true;
        SafeFuture<T> f = future;
        boolean done = f != null && f.delegate.set(value);
        if (done) clear();
        return done;
    }

    public boolean setException(Throwable t) {
        attemptedSetting = true;
        SafeFuture<T> f = future;
        boolean done = f != null && f.delegate.setException(t);
        if (done) clear();
        return done;
    }

    public boolean setCancelled() {
        attemptedSetting = true;
        SafeFuture<T> f = future;
        boolean done = f != null && f.delegate.cancel(true);
        if (done) clear();
        return done;
    }

    /** Tells the cancellation listeners (through cancellationFuture) that the future was cancelled. */
    void fireCancellation() {
        tag = null;
        future = null;
        if (cancellationFuture != null) cancellationFuture.set(null);
    }

    private void clear() {
        tag = null;
        future = null;
        cancellationFuture = null;
    }
}
