/*
 * Second haptic stage: it collects a HapticFilterFlow through a new MapFlowCollector.
 * HapticTypeFilterFlow takes this flow as its input.
 */
package ceui.pixiv.chat.api;

public final class HapticMapFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a HapticFilterFlow, the only type the constructor accepts.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public HapticMapFlow(HapticFilterFlow hapticFilterFlow) {
        this.$this_unsafeTransform$inlined = hapticFilterFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // MapFlowCollector is also what PersisterMapFlow builds. A fresh one is made for each
        // collect.
        Object collect = this.$this_unsafeTransform$inlined.collect(new MapFlowCollector(flowCollector), continuation);
        // Suspension passes back. Anything else becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
