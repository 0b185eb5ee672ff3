package ceui.lisa.fragments;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend blocks launched in a view model's scope; kind picks the body. Kind 9 signs in with the
 * refresh token in arg through the LoginViewModel in target.
 */
public final class ViewModelSuspendBlock extends bi.i implements ki.p_2 {
    public final int kind;
    public final Object arg;
    public final Object target;
    public int label;

    public ViewModelSuspendBlock(Object arg, Object target, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((ViewModelSuspendBlock) p((CoroutineScope) scope, (Continuation) completion)).t(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation p(Object value, Continuation completion) {
        return new ViewModelSuspendBlock(arg, target, completion, kind);
    }

    /** Kind 9 (the one that callers launch): the sign-in with the refresh token. */
    @Override
    public final Object t(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        vh.a_2.c(result);
        if (label == 0) {
            label = 1;
            if (((LoginViewModel) target).loginWithRefreshToken((String) arg, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
