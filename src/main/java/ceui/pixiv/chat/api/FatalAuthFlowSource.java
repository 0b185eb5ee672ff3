/*
 * Wraps the gateway's typed frames, so that collecting it passes each value through
 * FatalAuthTypeFlowCollector before it reaches the caller's collector.
 */
package ceui.pixiv.chat.api;

/** The fatal-auth monitor's first stage: the typed frames, filtered to error frames by FatalAuthTypeFlowCollector. */
public final class FatalAuthFlowSource implements kotlinx.coroutines.flow.Flow {
    private final kotlinx.coroutines.flow.Flow upstream;

    public FatalAuthFlowSource(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collect = upstream.collect(new FatalAuthTypeFlowCollector(flowCollector), continuation);
        // If the upstream collection suspends, the suspension marker is passed up; otherwise
        // collection has finished and Unit is returned.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
