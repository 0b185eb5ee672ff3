/*
 * Keeps the state of a paused emit on UnreadMapCollector so that call can pick up where it
 * stopped. BootstrapMapFlow installs that collector.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$bootstrap$$inlined$map$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class BootstrapMapEmitContinuation extends bi.c_2 {
    Object L$0;
    /**
     * Apart from the top bit set in t, this records which suspension point emit had reached.
     */
    int label;
    Object result;
    final UnreadMapCollector this$0;

    public BootstrapMapEmitContinuation(UnreadMapCollector unreadMapCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = unreadMapCollector;
    }

    @Override
    public final Object t(Object obj) {
        // Saves the value passed in, sets label's top bit and re-enters emit with this frame
        // instead of a new element.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
