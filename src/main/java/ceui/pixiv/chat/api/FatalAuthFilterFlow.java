package ceui.pixiv.chat.api;

public final class FatalAuthFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Takes a FatalAuthFlowSource and applies FatalAuthFlowCollector to every item it emits.
     */
    public FatalAuthFilterFlow(FatalAuthFlowSource fatalAuthFlowSource) {
        this.$this_unsafeTransform$inlined = fatalAuthFlowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new FatalAuthFlowCollector(flowCollector), continuation);
        // Passes suspension through unchanged. Completion reports vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
