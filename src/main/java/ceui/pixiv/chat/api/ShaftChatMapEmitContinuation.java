/*
 * Keeps the state of a paused emit on MapFlowCollector, the mapping step of the always-on
 * persister, so that emit can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$startAlwaysOnPersister$1$invokeSuspend$$inlined$map$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class ShaftChatMapEmitContinuation extends bi.c_2 {
    Object L$0;
    /**
     * Apart from the top bit set in t, this tracks which suspension point emit had reached.
     */
    int label;
    Object result;
    final MapFlowCollector this$0;

    public ShaftChatMapEmitContinuation(MapFlowCollector mapFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mapFlowCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
