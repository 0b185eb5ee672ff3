// Stand-in for kotlinx.coroutines' internal ThreadState: the context being entered and, per thread
// context element, the value that its updateThreadContext returned, filled slot by slot.
package aj;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class z_2 {

    /** The context whose elements are being installed. */
    public final CoroutineContext a;
    /** The old values that the elements returned, by slot. */
    public final Object[] b;
    /** The elements, by slot. */
    public final ThreadContextElement<Object>[] c;
    /** The next free slot. */
    public int d;

    @SuppressWarnings("unchecked")
    public z_2(CoroutineContext context, int n) {
        this.a = context;
        this.b = new Object[n];
        this.c = new ThreadContextElement[n];
    }
}
