package app.reader;

/** Turns what a ValueAccessor or ValueReader reads into an object (no member is called on it). */
public interface ValueAdapter {
}
