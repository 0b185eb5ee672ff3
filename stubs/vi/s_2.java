// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (the final state of a job that
// failed with cause), a thin class over the real one.
package vi;

import kotlinx.coroutines.CompletedExceptionally;

public class s_2 extends CompletedExceptionally {

    public s_2(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
