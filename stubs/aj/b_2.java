// Stand-in for kotlinx.coroutines' internal ThreadContextKt (m threadContextElements), over the
// real function.
package aj;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class b_2 {

    private b_2() {
    }

    /** The count of thread context elements in context, or the one element when there is one. */
    public static Object m(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }
}
