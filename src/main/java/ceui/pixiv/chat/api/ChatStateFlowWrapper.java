/*
 * Collects a PersisterMapFlow through a MessageFilterCollector placed in front of the downstream
 * collector.
 */
package ceui.pixiv.chat.api;

public final class ChatStateFlowWrapper implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a PersisterMapFlow, the only type the constructor accepts.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public ChatStateFlowWrapper(PersisterMapFlow persisterMapFlow) {
        this.$this_unsafeTransform$inlined = persisterMapFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each collect builds its own MessageFilterCollector around the caller's collector.
        Object collect = this.$this_unsafeTransform$inlined.collect(new MessageFilterCollector(flowCollector), continuation);
        // Suspension is passed back unchanged. Completion is reported as kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
