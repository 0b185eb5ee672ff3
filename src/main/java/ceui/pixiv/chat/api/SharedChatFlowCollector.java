/*
 * Null values are dropped and Unit is returned at once, so collection goes on. Any other value
 * goes to downstream's emit, whose result is returned unchanged.
 */
package ceui.pixiv.chat.api;

/** Forwards the non-null values of a shared chat flow. */
public final class SharedChatFlowCollector implements yi.j {
    private final kotlinx.coroutines.flow.FlowCollector downstream;

    public SharedChatFlowCollector(kotlinx.coroutines.flow.FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object n(Object value, kotlin.coroutines.Continuation continuation) {
        if (value != null) {
            return downstream.emit(value, continuation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
