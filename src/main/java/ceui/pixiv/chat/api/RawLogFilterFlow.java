/*
 * Wraps an upstream flow so each collection passes through a new ReadyMessageFilterCollector
 * before reaching the downstream collector.
 */
package ceui.pixiv.chat.api;

public final class RawLogFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction and collected again every time collect runs.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public RawLogFilterFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A collector built per call means concurrent collections of this flow keep separate
        // filter state.
        Object collect = this.$this_unsafeTransform$inlined.collect(new ReadyMessageFilterCollector(flowCollector), continuation);
        // Suspension passes through unchanged. Any other result becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
