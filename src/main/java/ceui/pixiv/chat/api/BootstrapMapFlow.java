package ceui.pixiv.chat.api;

public final class BootstrapMapFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public BootstrapMapFlow(yi.i flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        // A fresh UnreadMapCollector for each collection maps every upstream item.
        Object collect = this.$this_unsafeTransform$inlined.b(new UnreadMapCollector(flowCollector), continuation);
        // Passes suspension back. Completion reports vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
