package app.ui2;

import app.ui.functions.SelectionListener;

import java.util.List;

/**
 * Each invoke creates a fresh instance, so emissions that overlap never share the list or count
 * fields.
 */
public final class CollectLatestFlowJob extends bi.i implements SelectionListener {
    public List firstList;
    public List secondList;
    public long count;

    public CollectLatestFlowJob(int arity, zh.c_2 continuation) {
        super(arity, continuation);
    }

    /**
     * Packs both lists and the count into one result object, with the count boxed as a Long.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        vh.a_2.c(obj);
        List firstList = this.firstList;
        List secondList = this.secondList;
        long count = this.count;
        return new vh.q_2(firstList, secondList, new Long(count));
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        List firstArg = (List) first;
        List secondArg = (List) second;
        // The third argument may be any Number. It is narrowed to a long here.
        long countArg = ((Number) third).longValue();
        zh.c_2 continuation = (zh.c_2) fourth;

        CollectLatestFlowJob collectLatestFlowJob = new CollectLatestFlowJob(4, continuation);
        collectLatestFlowJob.firstList = firstArg;
        collectLatestFlowJob.secondList = secondArg;
        collectLatestFlowJob.count = countArg;
        return collectLatestFlowJob.invokeSuspend(vh.a0_2.a);
    }
}
