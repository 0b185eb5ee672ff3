/*
 * Holds a Charset constant that is resolved once, when the class loads.
 */
package app.storage;

import java.nio.charset.Charset;

import kotlin.ResultKt;

public abstract class Charsets {

    public static final Charset GB18030;

    // Falls back to UTF-8 when GB18030 is not available
    static {
        Object charset;
        // Catching Throwable, not only the unsupported-charset exceptions, means any lookup error
        // yields UTF-8 instead of failing class initialisation.
        try {
            charset = Charset.forName("GB18030");
        } catch (Throwable e) {
            charset = ResultKt.createFailure(e);
        }
        Charset fallback = kotlin.text.Charsets.UTF_8;
        GB18030 = (Charset) (charset instanceof kotlin.Result.Failure ? fallback : charset);
    }
}
