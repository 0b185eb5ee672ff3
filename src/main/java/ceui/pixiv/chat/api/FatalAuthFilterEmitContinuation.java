/*
 * Keeps the state of a paused emit on FatalAuthFlowCollector, the filter step of the fatal-auth
 * monitor, so it can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$startFatalAuthMonitor$1$invokeSuspend$$inlined$filter$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class FatalAuthFilterEmitContinuation extends bi.c_2 {
    /**
     * L$0 and L$1 carry two object references across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FatalAuthFlowCollector this$0;

    public FatalAuthFilterEmitContinuation(FatalAuthFlowCollector fatalAuthFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = fatalAuthFlowCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and re-enters n with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.n(null, this);
    }
}
