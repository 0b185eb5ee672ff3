/*
 * Four-argument suspend lambda that packs two lists and a count into a kotlin.Triple. invoke casts
 * the arguments, stores them in a fresh instance and runs invokeSuspend at once, which returns the
 * Triple without suspending.
 */
package app.ui2;

import java.util.List;

public final class CollectLatestFlowJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public List firstList;
    public List secondList;
    public long count;

    public CollectLatestFlowJob(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vh.a_2.c(obj);
        List firstList = this.firstList;
        List secondList = this.secondList;
        long count = this.count;
        // The count is boxed back into a Long to become the Triple's third element.
        return new kotlin.Triple(firstList, secondList, new Long(count));
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        List firstArg = (List) first;
        List secondArg = (List) second;
        // The third argument may be any Number, and longValue converts it; for example, an Integer
        // 7 becomes 7L.
        long countArg = ((Number) third).longValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) fourth;

        // A new instance per call keeps each invocation's inputs in its own mutable fields.
        CollectLatestFlowJob collectLatestFlowJob = new CollectLatestFlowJob(4, continuation);
        collectLatestFlowJob.firstList = firstArg;
        collectLatestFlowJob.secondList = secondArg;
        collectLatestFlowJob.count = countArg;
        return collectLatestFlowJob.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
