/*
 * Runs a FatalAuthFlowSource through a FatalAuthFlowCollector that sits in front of the downstream
 * collector.
 */
package ceui.pixiv.chat.api;

public final class FatalAuthFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a FatalAuthFlowSource, the only type the constructor takes.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public FatalAuthFilterFlow(FatalAuthFlowSource fatalAuthFlowSource) {
        this.$this_unsafeTransform$inlined = fatalAuthFlowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A new FatalAuthFlowCollector is built for every collect call, so separate collections
        // share no collector state.
        Object collect = this.$this_unsafeTransform$inlined.collect(new FatalAuthFlowCollector(flowCollector), continuation);
        // Passes suspension through unchanged. Completion reports kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
