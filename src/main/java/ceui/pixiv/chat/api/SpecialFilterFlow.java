package ceui.pixiv.chat.api;

public final class SpecialFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Accepts only SpecialTypeFilterFlow, so the value filter always runs after the type filter.
     */
    public SpecialFilterFlow(SpecialTypeFilterFlow specialTypeFilterFlow) {
        this.$this_unsafeTransform$inlined = specialTypeFilterFlow;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new SpecialFilterFlowCollector(flowCollector), continuation);
        // Passes suspension back unchanged. Any other result becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
