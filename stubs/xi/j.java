// Stand-in for kotlinx.coroutines' BufferedChannel under the shipped build's name (h close or
// cancel, p tryReceive, D receive), a thin class over the real one.
package xi;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferedChannel;

public class j<E> extends BufferedChannel<E> {

    /** A channel that buffers up to capacity elements (0 rendezvous, Integer.MAX_VALUE unlimited). */
    public j(int capacity) {
        super(capacity, null);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public kotlinx.coroutines.selects.SelectClause2 getOnSend() {
        return super.getOnSend();
    }

    /** Closes the channel with cause, or cancels it (dropping buffered elements) when cancel is set. */
    public boolean h(Throwable cause, boolean cancel) {
        return closeOrCancelImpl(cause, cancel);
    }

    /**
     * tryReceive: the next buffered element without waiting, or a p_2 when there is none (the
     * channel empty or closed).
     */
    public Object p() {
        if (!hasElements$kotlinx_coroutines_core()) {
            return p_2.INSTANCE;
        }
        E element = poll();
        return element != null ? element : p_2.INSTANCE;
    }

    /** receive: the next element, suspending until one arrives. */
    public Object D(Continuation<? super E> continuation) {
        return receive(continuation);
    }
}
