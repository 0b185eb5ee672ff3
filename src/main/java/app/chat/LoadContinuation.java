/*
 * Keeps resume state for ChatFragment.loadMessages. t saves the resumed value, sets label's top
 * bit and returns whatever loadMessages returns when called with this object.
 */
package app.chat;

/** Continuation of a suspend call in the app.chat package. */
public final class LoadContinuation extends bi.c_2 {
    public final ChatFragment owner;
    public int label;
    public Object result;

    public LoadContinuation(ChatFragment owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return ChatFragment.loadMessages(this.owner, this);
    }
}
