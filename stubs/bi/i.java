// Stand-in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), the body of a suspend
// lambda, with invokeSuspend under the name t and create(value, completion) under p.
package bi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {

    public i(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    /** invokeSuspend: runs the lambda's body, resumed with the given result. */
    public abstract Object t(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return p(value, completion);
    }

    /** create(value, completion): a fresh copy of this lambda bound to value and completion. */
    public Continuation p(Object value, Continuation completion) {
        return super.create(value, completion);
    }
}
