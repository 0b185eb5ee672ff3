/*
 * Loads the artist ranking as one suspending call. loadData drops its page and param and delegates
 * to loadRank. loadRank keeps its progress in a label on its continuation: it fetches, turns an
 * error answer into an exception and maps the data to rows off the calling thread.
 */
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
 * The rows of the artist ranking: the app server's ranked artists, each with some of their works,
 * in one page (ArtistRankSuspend).
 */
public final class RankRepository implements ProfileCell<String> {

    public RankRepository() {
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadRank(param, continuation);
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadRank(String param, Continuation continuation) {
        RankRepoContinuation state;
        // A continuation of this type with the sign bit of label set is this same call being
        // resumed, so the bit is cleared and its saved state reused; anything else gets a fresh
        // state wrapping the caller.
        if (continuation instanceof RankRepoContinuation
                && (((RankRepoContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (RankRepoContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new RankRepoContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry, 1 a resume with the artistRank answer in result, 2 a resume
        // with the mapped rows, which are returned as they are.
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.label = 1;
                result = ShaftApiV2Client.service().artistRank(state);
                // When the request suspends, the sentinel goes back up and the call re-enters at
                // label 1.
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
        ShaftApiV2Service.RankResponse response =
                (ShaftApiV2Service.RankResponse) RankSteps.dataOf(result, "artist rank");
        // A successful answer without data yields no rows and skips the mapping step.
        if (response == null) {
            return Collections.emptyList();
        }
        state.L$1 = response;
        // Label 2 is set before withContext so that a resume after mapping returns the rows rather
        // than fetching again.
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new ArtistRankSuspend(response, null), state);
    }
}
