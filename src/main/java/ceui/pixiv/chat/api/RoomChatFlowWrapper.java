package ceui.pixiv.chat.api;

public final class RoomChatFlowWrapper implements yi.i {
    /**
     * Room fixed at construction. Every collection gets a new RoomFilterCollector built with this
     * same room.
     */
    final /* synthetic */ String $room$inlined;
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Built only on WsSecondFilterFlow, so room filtering runs after both type filters.
     */
    public RoomChatFlowWrapper(WsSecondFilterFlow wsSecondFilterFlow, String room) {
        this.$this_unsafeTransform$inlined = wsSecondFilterFlow;
        this.$room$inlined = room;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new RoomFilterCollector(flowCollector, this.$room$inlined), continuation);
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
