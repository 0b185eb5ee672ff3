package ceui.pixiv.chat.api;

public final class HapticFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    /**
     * First stage of the haptic chain. HapticMapFlow accepts only this type.
     */
    public HapticFilterFlow(yi.i flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new HapticMessageFilterCollector(flowCollector), continuation);
        // Passes back the suspension marker. Completion becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
