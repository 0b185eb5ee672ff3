// Stands in for kotlinx.serialization's internal printQuoted (JSON string quoting), which the
// shipped build reached under this name; it calls the served library's function.
package jsonutil;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Appends a string to a builder as a quoted, escaped JSON string. */
public final class JsonEscaper {
    private JsonEscaper() {
    }

    /** Appends value to out in double quotes, with JSON's escapes. */
    public static void escapeTo(String value, StringBuilder out) {
        StringOpsKt.printQuoted(out, value);
    }
}
