package ceui.pixiv.chat.api;

public final class SharedChatFlowWrapper implements kotlinx.coroutines.flow.Flow {
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    /**
     * Takes the mutable source kotlinx.coroutines.flow.MutableSharedFlow but stores it as plain kotlinx.coroutines.flow.Flow. Collectors reach it only
     * through SharedChatFlowCollector.
     */
    public SharedChatFlowWrapper(kotlinx.coroutines.flow.MutableSharedFlow mutableFlowSource) {
        this.$this_unsafeTransform$inlined = mutableFlowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.$this_unsafeTransform$inlined.collect(new SharedChatFlowCollector(flowCollector), continuation);
        // Passes back the suspension marker as is. Any other outcome reports kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
