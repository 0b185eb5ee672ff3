/*
 * Holds the resume value, the tag holder and the illust saved for DispatchHost.dispatch.
 */
package ceui.pixiv.actions;

import app.network.response.Illust;

/** DispatchHost.dispatch 的挂起续体。 */
public final class DispatchContinuation extends bi.c_2 {
    public final DispatchHost owner;
    public TagListHolder session;
    public Illust entry;
    public int resumeFlags;
    public Object result;

    public DispatchContinuation(DispatchHost owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, keeping the rest. It then calls the
        // static dispatch with the owner, null and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return DispatchHost.dispatch(owner, null, this);
    }
}
