package ceui.pixiv.chat.api;

/** The value filter of the special stream: forwards the error frames that say the account signed in elsewhere. */
public final class SpecialFilterFlowCollector implements yi.j {
    public static final String SIGNED_IN_ELSEWHERE = "signed_in_elsewhere";

    private final kotlinx.coroutines.flow.FlowCollector downstream;

    public SpecialFilterFlowCollector(kotlinx.coroutines.flow.FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object n(Object value, kotlin.coroutines.Continuation continuation) {
        if (SIGNED_IN_ELSEWHERE.equals(((ChatEvent.Err) value).getCode())) {
            return downstream.emit(value, continuation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
