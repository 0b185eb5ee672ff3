/*
 * Keeps resume state for ChatFragment.markAllRead. t saves the resumed value, sets label's top bit
 * and calls markAllRead with itself. It then returns COROUTINE_SUSPENDED, whatever that call
 * produced.
 */
package app.chat;

/** Continuation of a suspend call in the app.chat package. */
public final class LoadState extends bi.c_2 {
    public final ChatFragment owner;
    public int label;
    public Object result;

    public LoadState(ChatFragment owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        ChatFragment.markAllRead(this.owner, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
