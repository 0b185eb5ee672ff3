package ceui.pixiv.chat.api;

public final class ErrorFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public ErrorFilterFlow(yi.i flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        // Every collection builds a fresh ErrorFilterCollector around the downstream, so no filter
        // state is shared between collectors.
        Object collect = this.$this_unsafeTransform$inlined.b(new ErrorFilterCollector(flowCollector), continuation);
        // A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends. Any other
        // result becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
