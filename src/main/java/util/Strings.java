package util;

/** String helpers of the binding layer. */
public final class Strings {
    private Strings() {
    }

    /** The message followed by the value: concat(tag, "... Received: ") reads "... Received: tag". */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
