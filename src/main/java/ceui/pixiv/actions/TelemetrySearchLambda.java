/*
 * Both entry points choose their answer by mode. j builds a fresh copy bound to the given
 * continuation and runs it with Unit, and t passes its input to vh.a_2.c before answering. Any
 * mode other than 0 behaves as mode 1.
 */
package ceui.pixiv.actions;

import session.SessionHolder;

/**
 * 遥测相关 lambda。
 * mode 0：返回常量字符串；mode 1：返回 SessionHolder.currentId() 的字符串形式。
 */
public final class TelemetrySearchLambda extends bi.i implements ki.l_2 {

    public final int mode;

    /**
     * arity goes straight to the base class; the copies made in j always use arity 1.
     */
    public TelemetrySearchLambda(int arity, int mode, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object j(Object c) {
        int mode = this.mode;
        kotlin.coroutines.Continuation c2 = (kotlin.coroutines.Continuation) c;
        switch (mode) {
            case 0:
                // The copy's return value is dropped here and the same constant is returned
                // directly, matching what t gives in mode 0.
                new TelemetrySearchLambda(1, 0, c2).t(kotlin.Unit.INSTANCE);
                return "sample_search_telemetry";
            default:
                return new TelemetrySearchLambda(1, 1, c2).t(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object t(Object result) {
        switch (mode) {
            case 0:
                vh.a_2.c(result);
                return "sample_search_telemetry";
            default:
                vh.a_2.c(result);
                androidx.lifecycle.MutableLiveData current = SessionHolder.current;
                return String.valueOf((SessionHolder.currentId()));
        }
    }
}
