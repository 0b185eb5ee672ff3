/*
 * Holds the resume value and a saved item list for ActionBatchSource.next.
 */
package ceui.pixiv.actions;

import java.util.ArrayList;

/** ActionBatchSource.next 的挂起续体。 */
public final class ArrayListContinuation extends bi.c_2 {
    public final ActionBatchSource owner;
    public ArrayList items;
    public int resumeFlags;
    public Object result;

    public ArrayListContinuation(ActionBatchSource owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, so 2 becomes 0x80000002. It then
        // calls next again with null and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.next(null, this);
    }
}
