/*
 * Collects a WsTypeFilterFlow through a new WsSecondFlowCollector. RoomChatFlowWrapper takes this
 * flow and narrows it to one room.
 */
package ceui.pixiv.chat.api;

public final class WsSecondFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * This is always a WsTypeFilterFlow, the only type the constructor accepts.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public WsSecondFilterFlow(WsTypeFilterFlow wsChatFlowSource) {
        this.$this_unsafeTransform$inlined = wsChatFlowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // The same collector type that HapticTypeFilterFlow builds, made anew for each collect.
        Object collect = this.$this_unsafeTransform$inlined.collect(new WsSecondFlowCollector(flowCollector), continuation);
        // Passes suspension back unchanged. Completion reports kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
