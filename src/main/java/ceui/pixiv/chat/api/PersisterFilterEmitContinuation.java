/*
 * Keeps the state of a paused emit on MessageFilterCollector, the second type filter of the
 * always-on persister, so that emit can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$startAlwaysOnPersister$1$invokeSuspend$$inlined$filterIsInstance$2$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class PersisterFilterEmitContinuation extends bi.c_2 {
    /**
     * Two object references kept across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MessageFilterCollector this$0;

    public PersisterFilterEmitContinuation(MessageFilterCollector messageFilterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageFilterCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters emit with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
