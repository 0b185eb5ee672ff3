/*
 * Holds the resume state for WallpaperRankRepository.loadWallpaperRank, with one
 * ScreenRankResponse slot. On resume it stores the outcome and calls that method again with
 * itself, passing null for the first argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperRankContinuation2 extends ContinuationImpl {
    public int label;
    public final WallpaperRankRepository owner;
    public Object result;
    public ShaftApiV2Service.ScreenRankResponse response;

    public WallpaperRankContinuation2(WallpaperRankRepository wallpaperRankRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wallpaperRankRepository;
    }

    /**
     * Called by ContinuationImpl with the completed call's outcome, which is either a value or a
     * wrapped failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWallpaperRank(null, this);
    }
}
