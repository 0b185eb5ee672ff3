package rank;

import app.network.base.ProfileCell;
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
 * The rows of a series ranking: the app server's ranked series of one source ("illust" or
 * "novel"), a page at a time (the next page's offset is the next parameter), as UserFeedItems
 * (SeriesRankSuspend).
 */
public final class SeriesRankRepository implements ProfileCell<String> {

    public final String source;
    private String next;

    public SeriesRankRepository(String source) {
        this.source = source;
    }

    @Override
    public final String nextParam() {
        return this.next;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadSeriesRank(param, continuation);
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadSeriesRank(String param, Continuation continuation) {
        SeriesRankContinuation state;
        if (continuation instanceof SeriesRankContinuation
                && (((SeriesRankContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SeriesRankContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SeriesRankContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.L$0 = param;
                state.label = 1;
                result = ShaftApiV2Client.service().seriesRank(this.source, param == null ? null : Integer.valueOf(param), state);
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
        ShaftApiV2Service.SeriesRankResponse response =
                (ShaftApiV2Service.SeriesRankResponse) RankSteps.dataOf(result, "series rank");
        if (response == null) {
            return Collections.emptyList();
        }
        // The response's page is the rank offset of its first entry (SeriesRankSuspend numbers
        // rows from it); the next page starts after this one's entries, while it had any.
        Integer page = response.getPage();
        this.next = response.getEntries() == null || response.getEntries().isEmpty() ? null
                : String.valueOf((page != null ? page.intValue() : 0) + response.getEntries().size());
        state.L$1 = response;
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new SeriesRankSuspend(response, this, "novel".equals(this.source), null), state);
    }
}
