/*
 * Holds the resume state for SnapshotCard.loadBookmarkRank. When the awaited call finishes, it
 * stores the outcome in result and calls that method again with itself as the continuation,
 * passing null for the first argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkRankContinuation extends ContinuationImpl {
    public ShaftApiV2Service.BookmarkRankResponse L$0;
    public Object result;
    public int label;
    public final SnapshotCard owner;

    public BookmarkRankContinuation(SnapshotCard snapshotCard, ContinuationImpl continuation) {
        super(continuation);
        this.owner = snapshotCard;
    }

    /**
     * Called by ContinuationImpl with the finished call's outcome, which is either a value or a
     * wrapped failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBookmarkRank(null, this);
    }
}
