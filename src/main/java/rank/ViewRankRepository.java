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
 * The rows of a view ranking: the app server's most viewed works of a type over a period (null
 * for the server's default), in one page, each with its view score (ViewRankSuspend).
 */
public final class ViewRankRepository implements ProfileCell<String> {

    public final String type;
    public final String period;

    public ViewRankRepository(String type, String period) {
        this.type = type;
        this.period = period;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadViewRank(param, continuation);
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadViewRank(String param, Continuation continuation) {
        ViewRankContinuation state;
        if (continuation instanceof ViewRankContinuation
                && (((ViewRankContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ViewRankContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ViewRankContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.label = 1;
                result = ShaftApiV2Client.service().viewRank(this.type, this.period, state);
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
        ShaftApiV2Service.ViewRankResponse response =
                (ShaftApiV2Service.ViewRankResponse) RankSteps.dataOf(result, "view rank");
        if (response == null) {
            return Collections.emptyList();
        }
        state.L$0 = response;
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new ViewRankSuspend(response, this.period, null), state);
    }
}
