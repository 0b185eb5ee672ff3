// Stands in for the analytics library's log kinds, which the shipped build passes as their
// position plus one.
package kinds;

/** The kinds of log messages. */
public enum ValueKind {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    /** The index of the kind encoded as {@code code} (its position plus one). */
    public static int toIndex(int code) {
        if (code < 1 || code > values().length) {
            throw new IllegalArgumentException("No log kind " + code);
        }
        return code - 1;
    }
}
