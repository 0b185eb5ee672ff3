/*
 * Holds the resume state for WallpaperRepository.loadWallpaperRank, with one WallpaperRankResponse
 * slot. On resume it records the outcome and calls that method again with itself, passing null for
 * the first argument.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperRankContinuation extends ContinuationImpl {
    public ShaftApiV2Service.WallpaperRankResponse L$1;
    public Object result;
    public int label;
    public final WallpaperRepository owner;

    public WallpaperRankContinuation(WallpaperRepository wallpaperRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wallpaperRepository;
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
        return this.owner.loadWallpaperRank(null, this);
    }
}
