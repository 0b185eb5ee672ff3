/*
 * Holds the resume state for ViewRankRepository.loadViewRank, with one ViewRankResponse slot. On
 * resume it stores the outcome and calls that method again with itself, passing null for the first
 * argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewRankContinuation extends ContinuationImpl {
    public ShaftApiV2Service.ViewRankResponse L$0;
    public Object result;
    public int label;
    public final ViewRankRepository owner;

    public ViewRankContinuation(ViewRankRepository viewRankRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewRankRepository;
    }

    /**
     * Called by ContinuationImpl with the completed call's outcome, either a value or a wrapped
     * failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadViewRank(null, this);
    }
}
