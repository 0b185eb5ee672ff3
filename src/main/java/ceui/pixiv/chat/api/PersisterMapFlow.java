/*
 * Collects an ErrorFilterFlow through a new MapFlowCollector. ChatStateFlowWrapper takes this flow
 * as its input.
 */
package ceui.pixiv.chat.api;

public final class PersisterMapFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always an ErrorFilterFlow, the only type the constructor accepts.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public PersisterMapFlow(ErrorFilterFlow errorFilterFlow) {
        this.$this_unsafeTransform$inlined = errorFilterFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A fresh MapFlowCollector for each collect call, the same collector class that
        // HapticMapFlow uses.
        Object collect = this.$this_unsafeTransform$inlined.collect(new MapFlowCollector(flowCollector), continuation);
        // Passes back suspension. Anything else ends as kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
