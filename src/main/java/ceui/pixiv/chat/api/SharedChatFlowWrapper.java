package ceui.pixiv.chat.api;

public final class SharedChatFlowWrapper implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Takes the mutable source yi.y_2 but stores it as plain yi.i. Collectors reach it only
     * through SharedChatFlowCollector.
     */
    public SharedChatFlowWrapper(yi.y_2 mutableFlowSource) {
        this.$this_unsafeTransform$inlined = mutableFlowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new SharedChatFlowCollector(flowCollector), continuation);
        // Passes back the suspension marker as is. Any other outcome reports vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
