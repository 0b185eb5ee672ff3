package ceui.pixiv.chat.api;

public final class HapticMapFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Accepts only HapticFilterFlow, so mapping runs after the first haptic type filter.
     */
    public HapticMapFlow(HapticFilterFlow hapticFilterFlow) {
        this.$this_unsafeTransform$inlined = hapticFilterFlow;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new HapticMapCollector(flowCollector), continuation);
        // Suspension passes back. Anything else becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
