/*
 * Loads the screen ranking for the screen size given at construction, as one suspending call.
 * loadData ignores page and param. loadScreenRank steps through labels kept on its continuation:
 * it requests screenRank, throws on an error answer, then rewraps the works so the wallpaper
 * mapping turns them into rows on the default dispatcher.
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
 * The rows of the screen ranking of one screen size: the app server's ranked works of that size,
 * in one page, mapped as wallpapers are (WallpaperRankSuspend).
 */
public final class ScreenRankRepository implements ProfileCell<String> {

    /**
     * Passed unchanged as the size to every screenRank request.
     */
    public final String screen;

    public ScreenRankRepository(String screen) {
        this.screen = screen;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        return loadScreenRank(param, continuation);
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadScreenRank(String param, Continuation continuation) {
        ScreenRankContinuation state;
        // The sign bit of label marks a resume of this call; it is cleared before the switch so
        // the label reads 0, 1 or 2.
        if (continuation instanceof ScreenRankContinuation
                && (((ScreenRankContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ScreenRankContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ScreenRankContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label 1 is set before the request, so a suspended request resumes past the fetch
                // with the answer in result.
                state.label = 1;
                result = ShaftApiV2Client.service().screenRank(this.screen, state);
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
        // For an error answer dataOf throws, with a message such as "screen rank: HTTP 500"
        // followed by the server's message.
        ShaftApiV2Service.ScreenRankResponse response =
                (ShaftApiV2Service.ScreenRankResponse) RankSteps.dataOf(result, "screen rank");
        if (response == null) {
            return Collections.emptyList();
        }
        // Only the works are carried on, rewrapped as a WallpaperRankResponse so the wallpaper
        // mapping can be reused. Label 2 makes a resume return the mapped rows directly.
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new WallpaperRankSuspend(new ShaftApiV2Service.WallpaperRankResponse(response.getWorks()), null), state);
    }
}
