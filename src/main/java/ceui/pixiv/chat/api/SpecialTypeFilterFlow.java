/*
 * Wraps a shared upstream flow so each collection passes through a new SpecialTypeFlowCollector.
 * SpecialFilterFlow takes this flow as its input.
 */
package ceui.pixiv.chat.api;

public final class SpecialTypeFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction and collected again every time collect runs.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public SpecialTypeFilterFlow(kotlinx.coroutines.flow.Flow sharedSource) {
        this.$this_unsafeTransform$inlined = sharedSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A collector built per call keeps concurrent collections of this flow apart.
        Object collect = this.$this_unsafeTransform$inlined.collect(new SpecialTypeFlowCollector(flowCollector), continuation);
        // Suspension passes through. Any other result becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
