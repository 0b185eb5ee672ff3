package ceui.pixiv.chat.api;

public final class WsTypeFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public WsTypeFilterFlow(yi.i flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        // Every collection wraps the downstream in a fresh WsTypeFlowCollector.
        Object collect = this.$this_unsafeTransform$inlined.b(new WsTypeFlowCollector(flowCollector), continuation);
        // Suspension is passed back. Completion becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
