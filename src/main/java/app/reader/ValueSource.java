package app.reader;

/** What a ValueReader reads an indexed value from (no member is called on it). */
public interface ValueSource {
}
