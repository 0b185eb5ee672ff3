package strings;

/** Builds strings that wrap a value in fixed text. */
public final class TextAffix {
    private TextAffix() {
    }

    /** The value's text between prefix and suffix, e.g. (12, "user_", "_avatar") gives "user_12_avatar". */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
