package ceui.pixiv.actions;

import app.ai.upscale.FeatureCheck;
import session.SessionHolder;

/**
 * 挂起检查 lambda。
 * mode 0：返回 FeatureCheck.isEnabled()；mode 1：返回 SessionHolder.isActive() && FeatureCheck.isEnabled()。
 */
public final class SuspendCheckLambda extends bi.i implements ki.l_2 {
    public final FeatureCheck source;
    public final int mode;

    public SuspendCheckLambda(FeatureCheck source, kotlin.coroutines.Continuation completion, int mode) {
        super(1, completion);
        this.mode = mode;
        this.source = source;
    }

    /**
     * Builds a fresh instance with the same source and runs it at once with kotlin.Unit.INSTANCE. Any mode
     * other than 0 is treated as mode 1.
     */
    @Override
    public final Object j(Object c) {
        int mode = this.mode;
        kotlin.coroutines.Continuation c2 = (kotlin.coroutines.Continuation) c;
        switch (mode) {
            case 0:
                return new SuspendCheckLambda(source, c2, 0).t(kotlin.Unit.INSTANCE);
            default:
                return new SuspendCheckLambda(source, c2, 1).t(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * vh.a_2.c(result) runs before any check in both modes.
     */
    @Override
    public final Object t(Object result) {
        int mode = this.mode;
        FeatureCheck fc = source;
        switch (mode) {
            case 0:
                vh.a_2.c(result);
                return Boolean.valueOf((fc.isEnabled()));
            default:
                vh.a_2.c(result);
                androidx.lifecycle.MutableLiveData current = SessionHolder.current;
                // isEnabled is never called while the session is inactive, because the && stops at
                // the first false.
                return Boolean.valueOf((SessionHolder.isActive() && fc.isEnabled()));
        }
    }
}
