/*
 * Keeps the state of a paused emit on ReadyMessageFilterCollector, the type filter of the
 * always-on raw log, so it can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$startAlwaysOnRawLog$1$invokeSuspend$$inlined$filterIsInstance$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class RawLogFilterEmitContinuation extends bi.c_2 {
    /**
     * Two object references kept across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ReadyMessageFilterCollector this$0;

    public RawLogFilterEmitContinuation(ReadyMessageFilterCollector readyMessageFilterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = readyMessageFilterCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
