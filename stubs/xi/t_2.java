// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel (a buffered channel that drops the
// oldest or the newest element when full), a thin class over the real one.
package xi;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public class t_2<E> extends ConflatedBufferedChannel<E> {

    public t_2(int capacity, BufferOverflow onBufferOverflow) {
        super(capacity, onBufferOverflow, null);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public kotlinx.coroutines.selects.SelectClause2 getOnSend() {
        return super.getOnSend();
    }
}
