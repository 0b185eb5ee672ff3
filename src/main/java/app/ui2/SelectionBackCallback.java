/*
 * Three-argument suspend lambda that ignores its Unit argument and returns the Boolean it is
 * given. e stores the flag in a fresh instance and runs invokeSuspend immediately, so no
 * suspension occurs.
 */
package app.ui2;

public final class SelectionBackCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements ki.q_2 {
    public boolean flag;

    public SelectionBackCallback(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        kotlin.Unit unit = (kotlin.Unit) o;
        // Unboxing throws NullPointerException if the second argument is null.
        boolean boolValue = (Boolean) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        SelectionBackCallback selectionBackCallback = new SelectionBackCallback(3, continuation);
        selectionBackCallback.flag = boolValue;
        return selectionBackCallback.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vh.a_2.c(obj);
        return flag;
    }
}
