package rank;

import app.network.base.ProfileCell;
import app.ranking.BookmarkRankArgs;
import ceui.lisa.network.ShaftApiV2Client;
import ceui.lisa.network.ShaftApiV2Service;
import java.util.Collections;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The rows of a bookmark ranking (NovelFeedFragment): the app server's most bookmarked works for
 * the filters of a BookmarkRankArgs, in one page, each with its score.
 */
public final class SnapshotCard implements ProfileCell<String> {

    public final BookmarkRankArgs args;

    public SnapshotCard(BookmarkRankArgs args) {
        this.args = args;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadBookmarkRank(param, continuation);
    }

    /** The ranking's period as its filters give it: "year", "year-month", or "all". */
    public final String period() {
        String year = this.args.getYear();
        String month = this.args.getMonth();
        if (year == null) {
            return "all";
        }
        return month == null ? year : year + "-" + month;
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadBookmarkRank(String param, Continuation continuation) {
        BookmarkRankContinuation state;
        if (continuation instanceof BookmarkRankContinuation
                && (((BookmarkRankContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (BookmarkRankContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new BookmarkRankContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BookmarkRankArgs a = this.args;
                state.label = 1;
                result = ShaftApiV2Client.service().bookmarkRank(a.getType(), a.getAi(), a.getYear(), a.getTag(),
                        a.getRestrict(), a.getMonth(), a.getLength(), state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ShaftApiV2Service.BookmarkRankResponse response =
                (ShaftApiV2Service.BookmarkRankResponse) RankSteps.dataOf(result, "bookmark rank");
        if (response == null) {
            return Collections.emptyList();
        }
        state.L$0 = response;
        state.label = 2;
        boolean isPrivate = "private".equals(this.args.getRestrict());
        result = BuildersKt.withContext(Dispatchers.getDefault(),
                new BookmarkRankSuspend(response, period(), isPrivate, null), state);
        return result;
    }
}
