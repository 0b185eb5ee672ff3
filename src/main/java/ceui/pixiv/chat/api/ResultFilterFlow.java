/*
 * Wraps an upstream flow so each collection passes through a new ResultFilterCollector in front of
 * the downstream collector.
 */
package ceui.pixiv.chat.api;

public final class ResultFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction and collected again every time collect runs.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public ResultFilterFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A new ResultFilterCollector per call keeps separate collections from sharing collector
        // state.
        Object collect = this.$this_unsafeTransform$inlined.collect(new ResultFilterCollector(flowCollector), continuation);
        // Only the suspension marker passes through. Any finished result is replaced by kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
