package rank;

import app.network.base.ProfileCell;
import app.trending.TrendingType;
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
 * The rows of a hot works page (IllustPageLoader): the app server's hot works of a type
 * ("hot_type") over a window ("hot_window", null for the server's default), in one page, each
 * scored as the mode says.
 */
public final class LoadState implements ProfileCell<String> {

    public final Object mode;
    public final String type;
    public final String window;

    public LoadState(TrendingType mode, String type, String window) {
        this.mode = mode;
        this.type = type;
        this.window = window;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadHotWorks(param, continuation);
    }

    /**
     * Fetches the hot works, then maps them to rows on the default dispatcher. A refused request
     * throws an IllegalStateException with the server's status and message.
     */
    public final Object loadHotWorks(String param, Continuation continuation) {
        HotWorksContinuation state;
        if (continuation instanceof HotWorksContinuation
                && (((HotWorksContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (HotWorksContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HotWorksContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.L$0 = this.window;
                state.label = 1;
                result = ShaftApiV2Client.service().hotWorks(this.type, this.window, state);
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
                (ShaftApiV2Service.BookmarkRankResponse) RankSteps.dataOf(result, "hot works");
        if (response == null) {
            return Collections.emptyList();
        }
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new HotWorksSuspend(response.getWorks(), this, null), state);
    }
}
