/*
 * Keeps the state of a paused emit on FatalAuthTypeFlowCollector, the type-check step of the
 * fatal-auth monitor, so that emit can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$startFatalAuthMonitor$1$invokeSuspend$$inlined$filterIsInstance$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class FatalAuthTypeEmitContinuation extends bi.c_2 {
    /**
     * L$0 and L$1 hold two object references across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FatalAuthTypeFlowCollector this$0;

    public FatalAuthTypeEmitContinuation(FatalAuthTypeFlowCollector fatalAuthTypeFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = fatalAuthTypeFlowCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters n with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.n(null, this);
    }
}
