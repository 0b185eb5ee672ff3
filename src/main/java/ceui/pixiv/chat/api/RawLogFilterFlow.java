package ceui.pixiv.chat.api;

public final class RawLogFilterFlow implements yi.i {
    final /* synthetic */ yi.i $this_unsafeTransform$inlined;

    public RawLogFilterFlow(yi.i flowSource) {
        // Feeds ReadyMessageFilterCollector, whose output RawChatLogCollector casts to ReadyEvent.
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object b(yi.j flowCollector, zh.c_2 continuation) {
        Object collect = this.$this_unsafeTransform$inlined.b(new ReadyMessageFilterCollector(flowCollector), continuation);
        // Suspension passes through unchanged. Any other result becomes vh.a0_2.a.
        if (collect == ai.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return vh.a0_2.a;
    }
}
