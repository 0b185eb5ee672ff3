/*
 * Loads the ranked wallpapers of one screen kind as rows for a paged list. loadData forwards to
 * loadWallpaperRank, which resumes at the step in its state's label: step 0 requests the ranking
 * for screen, step 1 takes the response after a suspension, and step 2 returns the rows mapped on
 * the default dispatcher.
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
 * The rows of a wallpaper ranking (ScreenFeedFragment): the app server's ranked wallpapers of one
 * screen kind ("wallpaper_screen", "phone" by default), in one page (WallpaperRankSuspend).
 */
public final class WallpaperRepository implements ProfileCell<String> {

    /**
     * The screen kind sent with each ranking request. It is fixed for the life of this object.
     */
    public final String screen;

    public WallpaperRepository(String screen) {
        this.screen = screen;
    }

    @Override
    public final Object loadData(int page, String param, Continuation continuation) {
        // page is dropped, so any page number fetches the same full ranking.
        return loadWallpaperRank(param, continuation);
    }

    /**
     * Fetches the ranking, then maps its works to rows on the default dispatcher. A refused
     * request throws an IllegalStateException with the server's status and message.
     */
    public final Object loadWallpaperRank(String param, Continuation continuation) {
        WallpaperRankContinuation state;
        // The sign bit of label marks a resume of this same call. Clearing it gives back the step
        // number; otherwise a new state wraps the caller's continuation.
        if (continuation instanceof WallpaperRankContinuation
                && (((WallpaperRankContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (WallpaperRankContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WallpaperRankContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Step 1 is recorded first, so a suspended request resumes in case 1 with the
                // response in result.
                state.label = 1;
                result = ShaftApiV2Client.service().wallpaperRank(this.screen, state);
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
        ShaftApiV2Service.WallpaperRankResponse response =
                (ShaftApiV2Service.WallpaperRankResponse) RankSteps.dataOf(result, "wallpaper rank");
        // An empty list stands in for a null payload, and no mapping runs.
        if (response == null) {
            return Collections.emptyList();
        }
        state.L$1 = response;
        // On a suspension inside withContext, case 2 returns the mapped rows.
        state.label = 2;
        return BuildersKt.withContext(Dispatchers.getDefault(),
                new WallpaperRankSuspend(response, null), state);
    }
}
