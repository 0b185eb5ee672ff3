// Stand-in for Kotlin's ResultKt (package kotlin): b is createFailure, c is throwOnFailure.
package vh;

import kotlin.ResultKt;

public final class a_2 {

    private a_2() {
    }

    /** createFailure: wraps the throwable as a failed Result value. */
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure: rethrows the throwable if the value is a failed Result. */
    public static void c(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
