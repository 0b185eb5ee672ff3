/*
 * Keeps the state of a paused emit on WsSecondFlowCollector for the haptic bridge's second type
 * filter. The WebSocket message chain uses the same collector class.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ChatHapticBridge$start$1$invokeSuspend$$inlined$filterIsInstance$2$2", f = "ChatHapticBridge.kt", l = 50, m = "emit")
public final class HapticFilterSecondEmitContinuation extends bi.c_2 {
    /**
     * Two object references kept across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final WsSecondFlowCollector this$0;

    public HapticFilterSecondEmitContinuation(WsSecondFlowCollector hapticTypeFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = hapticTypeFlowCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
