package ceui.pixiv.chat.api;

public final class ResultFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public ResultFilterFlow(yi.i flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        // Every collection builds a fresh ResultFilterCollector around the downstream collector.
        Object collect = this.$this_unsafeTransform$inlined.b(new ResultFilterCollector(flowCollector), continuation);
        // Only the suspension marker passes through. Any finished result is replaced by vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
