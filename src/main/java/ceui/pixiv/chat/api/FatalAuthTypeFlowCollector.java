package ceui.pixiv.chat.api;

/** The type filter of the fatal-auth monitor: forwards only error frames (ChatEvent.Err). */
public final class FatalAuthTypeFlowCollector implements yi.j {
    private final kotlinx.coroutines.flow.FlowCollector downstream;

    public FatalAuthTypeFlowCollector(kotlinx.coroutines.flow.FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object n(Object value, kotlin.coroutines.Continuation continuation) {
        if (value instanceof ChatEvent.Err) {
            return downstream.emit(value, continuation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
