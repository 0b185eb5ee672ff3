package ceui.pixiv.chat.api;

public final class SpecialTypeFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Wraps the shared zi.j source. Each collector gets its own SpecialTypeFlowCollector.
     */
    public SpecialTypeFilterFlow(zi.j sharedSource) {
        this.$this_unsafeTransform$inlined = sharedSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new SpecialTypeFlowCollector(flowCollector), continuation);
        // Suspension passes through. Any other result becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
