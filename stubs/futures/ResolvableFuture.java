// Thin class over androidx.concurrent's AbstractResolvableFuture (its ResolvableFuture has a private
// constructor): a future that is set from outside.
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    public ResolvableFuture() {
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
