/*
 * Collects a SpecialTypeFilterFlow through a new SpecialFilterFlowCollector, so items are first
 * type-filtered and then filtered again.
 */
package ceui.pixiv.chat.api;

public final class SpecialFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a SpecialTypeFilterFlow, the only type the constructor accepts.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public SpecialFilterFlow(SpecialTypeFilterFlow specialTypeFilterFlow) {
        this.$this_unsafeTransform$inlined = specialTypeFilterFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each collect builds its own SpecialFilterFlowCollector around the caller's collector.
        Object collect = this.$this_unsafeTransform$inlined.collect(new SpecialFilterFlowCollector(flowCollector), continuation);
        // Passes suspension back unchanged. Any other result becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
