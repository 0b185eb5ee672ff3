package app.inject.provider;

/** Gives a value when asked (a provider). */
public interface ValueHolder<T> {
    T get();
}
