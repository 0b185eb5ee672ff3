/*
 * Third haptic stage: it collects a HapticMapFlow through a new WsSecondFlowCollector before the
 * items reach the downstream collector.
 */
package ceui.pixiv.chat.api;

public final class HapticTypeFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a HapticMapFlow, the only type the constructor takes.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public HapticTypeFilterFlow(HapticMapFlow hapticMapFlow) {
        this.$this_unsafeTransform$inlined = hapticMapFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // This is the same collector type that WsSecondFilterFlow builds, made anew for each
        // collect.
        Object collect = this.$this_unsafeTransform$inlined.collect(new WsSecondFlowCollector(flowCollector), continuation);
        // Suspension passes through. Any other result becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
