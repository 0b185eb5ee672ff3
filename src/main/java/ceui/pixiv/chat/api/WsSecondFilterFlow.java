package ceui.pixiv.chat.api;

public final class WsSecondFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Takes a WsChatFlowSource and feeds RoomChatFlowWrapper, which filters by room afterwards.
     */
    public WsSecondFilterFlow(WsChatFlowSource wsChatFlowSource) {
        this.$this_unsafeTransform$inlined = wsChatFlowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new WsSecondFlowCollector(flowCollector), continuation);
        // Passes suspension back unchanged. Completion reports vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
