package app.inject;

import app.inject.provider.ValueHolder;

/**
 * A value whose provider comes later, at most once: until then delegate is NOT_PROVIDED, and the
 * handler waiting for it is told once it comes.
 */
public final class DeferredValue<T> {

    /** Told the provider once it is set. */
    public interface Handler<T> {
        void handle(ValueHolder<T> provider);
    }

    public static final ValueHolder<Object> NOT_PROVIDED = () -> null;

    public Handler<T> handler;

    @SuppressWarnings("unchecked")
    public volatile ValueHolder<T> delegate = (ValueHolder<T>) (ValueHolder<?>) NOT_PROVIDED;
}
