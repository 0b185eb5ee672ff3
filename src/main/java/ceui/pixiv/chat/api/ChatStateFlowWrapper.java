package ceui.pixiv.chat.api;

public final class ChatStateFlowWrapper implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Last stage of the persister chain: ErrorFilterFlow feeds PersisterMapFlow, which feeds
     * MessageFilterCollector here.
     */
    public ChatStateFlowWrapper(PersisterMapFlow persisterMapFlow) {
        this.$this_unsafeTransform$inlined = persisterMapFlow;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new MessageFilterCollector(flowCollector), continuation);
        // Suspension is passed back unchanged. Completion is reported as vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
