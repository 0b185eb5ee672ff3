package ceui.pixiv.chat.api;

public final class ErrorFilterFlow implements kotlinx.coroutines.flow.Flow {
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public ErrorFilterFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Every collection builds a fresh ErrorFilterCollector around the downstream, so no filter
        // state is shared between collectors.
        Object collect = this.$this_unsafeTransform$inlined.collect(new ErrorFilterCollector(flowCollector), continuation);
        // A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends. Any other
        // result becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
