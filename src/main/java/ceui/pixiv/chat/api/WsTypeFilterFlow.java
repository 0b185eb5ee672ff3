/*
 * First WebSocket stage: it wraps an upstream flow so each collection passes through a new
 * WsTypeFlowCollector. WsSecondFilterFlow takes this flow as its input.
 */
package ceui.pixiv.chat.api;

public final class WsTypeFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction and collected again every time collect runs.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public WsTypeFilterFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A fresh WsTypeFlowCollector for each call keeps separate collections from sharing state.
        Object collect = this.$this_unsafeTransform$inlined.collect(new WsTypeFlowCollector(flowCollector), continuation);
        // Suspension is passed back. Completion becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
