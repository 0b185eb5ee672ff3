package app.db;

/** A mutable flag shared by the code that sets it and the code that reads it later. */
public final class FlagHolder {
    public boolean value;
}
