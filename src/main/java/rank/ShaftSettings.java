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
 * The rows of the hot novels (HotFeedFragment): the app server's hot works over a window
 * ("hot_window", null for the server's default), in one page, each scored as the mode says.
 */
public final class ShaftSettings implements ProfileCell<String> {

    public final Object mode;
    public final String window;

    public ShaftSettings(TrendingType mode, String window) {
        this.mode = mode;
        this.window = window;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadWindow(param, continuation);
    }

    /**
     * Fetches the hot works, then maps them to rows on the default dispatcher. A refused request
     * throws an IllegalStateException with the server's status and message.
     */
    public final Object loadWindow(String param, Continuation continuation) {
        WindowContinuation state;
        if (continuation instanceof WindowContinuation
                && (((WindowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (WindowContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WindowContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.L$0 = this.window;
                state.label = 1;
                result = ShaftApiV2Client.service().hotWorks("novel", this.window, state);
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
                new HotWorksMapSuspend(response.getWorks(), this, null), state);
    }
}
