package ceui.pixiv.chat.api;

public final class PersisterMapFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public PersisterMapFlow(ErrorFilterFlow errorFilterFlow) {
        // Only accepts an ErrorFilterFlow, so mapping always runs after the error filter stage.
        this.$this_unsafeTransform$inlined = errorFilterFlow;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new MapFlowCollector(flowCollector), continuation);
        // Passes back suspension. Anything else ends as vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
