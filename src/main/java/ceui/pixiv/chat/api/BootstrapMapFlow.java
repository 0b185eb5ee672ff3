/*
 * Wraps an upstream flow. Each collection reaches the downstream collector only through a new
 * UnreadMapCollector.
 */
package ceui.pixiv.chat.api;

public final class BootstrapMapFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Set once at construction. It is collected again every time collect runs.
     */
    final /* synthetic */ kotlinx.coroutines.flow.Flow $this_unsafeTransform$inlined;

    public BootstrapMapFlow(kotlinx.coroutines.flow.Flow flowSource) {
        this.$this_unsafeTransform$inlined = flowSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A fresh UnreadMapCollector per call means two collections of this flow never share
        // collector state.
        Object collect = this.$this_unsafeTransform$inlined.collect(new UnreadMapCollector(flowCollector), continuation);
        // Passes suspension back. Completion reports kotlin.Unit.INSTANCE.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
