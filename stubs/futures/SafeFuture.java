// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture (package-private there): the
// future that a Completer sets, whose cancel tells the completer.
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Passes every query and listener through to its own ResolvableFuture and holds the Completer
 * weakly, so a successful cancel fires the completer's cancellation only while that completer is
 * still reachable.
 */
public final class SafeFuture<T> implements ListenableFuture<T> {
    final WeakReference<Completer<T>> completerRef;
    public final ResolvableFuture<T> delegate = new ResolvableFuture<>();

    public SafeFuture(Completer<T> completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Completer<T> completer = completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && completer != null) completer.fireCancellation();
        return cancelled;
    }

    @Override
    public boolean isCancelled() { return delegate.isCancelled(); }

    @Override
    public boolean isDone() { return delegate.isDone(); }

    @Override
    public T get() throws InterruptedException, ExecutionException { return delegate.get(); }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) { delegate.addListener(listener, executor); }

    @Override
    public String toString() { return "SafeFuture@" + Integer.toHexString(hashCode()) + "[" + delegate + "]"; }
}
