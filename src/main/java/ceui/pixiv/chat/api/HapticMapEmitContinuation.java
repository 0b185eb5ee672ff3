/*
 * Keeps emit progress for MapFlowCollector, the collector class shared by HapticMapFlow and
 * PersisterMapFlow.
 */
package ceui.pixiv.chat.api;

/**
 * Frame for a suspended emit of the haptic bridge's mapping through MapFlowCollector.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ChatHapticBridge$start$1$invokeSuspend$$inlined$map$1$2", f = "ChatHapticBridge.kt", l = 50, m = "emit")
public final class HapticMapEmitContinuation extends bi.c_2 {
    Object L$0;
    /**
     * Apart from the top bit set in t, this tracks which suspension point emit had reached.
     */
    int label;
    Object result;
    final MapFlowCollector this$0;

    public HapticMapEmitContinuation(MapFlowCollector hapticMapCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = hapticMapCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
