/*
 * First haptic stage: it wraps an upstream flow so each collection goes through a new
 * ErrorFilterCollector. HapticMapFlow takes this flow as its input.
 */
package ceui.pixiv.chat.api;

public final class HapticFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction and collected again on every collect.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public HapticFilterFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // This is the same collector type that ErrorFilterFlow builds, so both flows filter the
        // same way.
        Object collect = this.$this_unsafeTransform$inlined.collect(new ErrorFilterCollector(flowCollector), continuation);
        // Passes back the suspension marker. Completion becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
