package ceui.pixiv.chat.api;

public final class HapticTypeFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * Accepts only HapticMapFlow, so type filtering runs after the haptic mapping.
     */
    public HapticTypeFilterFlow(HapticMapFlow hapticMapFlow) {
        this.$this_unsafeTransform$inlined = hapticMapFlow;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new HapticTypeFlowCollector(flowCollector), continuation);
        // Suspension passes through. Any other result becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
