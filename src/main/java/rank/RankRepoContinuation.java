/*
 * Holds the resume state for RankRepository.loadRank. On resume it records the outcome in result
 * and calls loadRank again with itself as the continuation, passing null for the first argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankRepoContinuation extends ContinuationImpl {
    public ShaftApiV2Service.RankResponse L$1;
    public Object result;
    public int label;
    public final RankRepository owner;

    public RankRepoContinuation(RankRepository rankRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankRepository;
    }

    /**
     * Called by ContinuationImpl with the completed call's outcome, which is either a value or a
     * wrapped failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRank(null, this);
    }
}
