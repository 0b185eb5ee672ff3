package ceui.pixiv.chat.api;

/** The value filter of the fatal-auth monitor: forwards the error frames that refuse the chat's sign-in. */
public final class FatalAuthFlowCollector implements yi.j {
    public static final String AUTH_FAILED = "auth_failed";

    private final kotlinx.coroutines.flow.FlowCollector downstream;

    public FatalAuthFlowCollector(kotlinx.coroutines.flow.FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object n(Object value, kotlin.coroutines.Continuation continuation) {
        if (AUTH_FAILED.equals(((ChatEvent.Err) value).getCode())) {
            return downstream.emit(value, continuation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
