/*
 * Keeps the state of a paused emit on SpecialTypeFlowCollector, the type-check step that
 * SpecialTypeFilterFlow installs, so it can resume.
 */
package ceui.pixiv.chat.api;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ceui.pixiv.chat.api.ShaftChatGateway$special$$inlined$filterIsInstance$1$2", f = "ShaftChatGateway.kt", l = 50, m = "emit")
public final class SpecialTypeEmitContinuation extends bi.c_2 {
    /**
     * Two object references kept across the suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SpecialTypeFlowCollector this$0;

    public SpecialTypeEmitContinuation(SpecialTypeFlowCollector specialTypeFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = specialTypeFlowCollector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets label's top bit and then re-enters n with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.n(null, this);
    }
}
