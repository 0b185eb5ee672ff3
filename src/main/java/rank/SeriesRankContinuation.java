/*
 * Holds the resume state for SeriesRankRepository.loadSeriesRank, with a String slot and a
 * SeriesRankResponse slot. On resume it stores the outcome and calls that method again with
 * itself, passing null for the first argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesRankContinuation extends ContinuationImpl {
    public String L$0;
    public ShaftApiV2Service.SeriesRankResponse L$1;
    public int label;
    public final SeriesRankRepository owner;
    public Object result;

    public SeriesRankContinuation(SeriesRankRepository seriesRankRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRankRepository;
    }

    /**
     * Called by ContinuationImpl with the finished call's outcome, either a value or a wrapped
     * failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSeriesRank(null, this);
    }
}
