/*
 * Narrows a WsSecondFilterFlow to one room by giving each collection a RoomFilterCollector that
 * holds the captured room.
 */
package ceui.pixiv.chat.api;

public final class RoomChatFlowWrapper implements kotlinx.coroutines.flow.Flow {
    /**
     * The room passed to every RoomFilterCollector this flow creates. It is fixed for the life of
     * the flow.
     */
    final /* synthetic */ String $room$inlined;
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public RoomChatFlowWrapper(WsSecondFilterFlow wsSecondFilterFlow, String room) {
        this.$this_unsafeTransform$inlined = wsSecondFilterFlow;
        this.$room$inlined = room;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // The room goes in with the downstream collector, so each collect filters against the same
        // room.
        Object collect = this.$this_unsafeTransform$inlined.collect(new RoomFilterCollector(flowCollector, this.$room$inlined), continuation);
        // The suspension marker goes back unchanged so the caller suspends. Any finished result
        // becomes kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
