package app.storage;

/** The factory of the shared default value ({@link Singletons#defaultValue}); kind says which value. */
public final class SingletonFactory {
    public final int kind;

    public SingletonFactory(int kind) {
        this.kind = kind;
    }
}
