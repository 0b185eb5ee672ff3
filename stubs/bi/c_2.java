// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), the saved state of a
// suspend function, with invokeSuspend under the name t.
package bi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    /** invokeSuspend: resumes the suspend function with the given result. */
    public abstract Object t(Object result);
}
