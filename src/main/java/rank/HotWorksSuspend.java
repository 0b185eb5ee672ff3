/*
 * Maps a list of RankWork to IllustItem objects through NovelPageLoader.toIllustItem, passing
 * false as its flag and the tag "HotWorks". If the LoadState mode is TRENDING, the score is the
 * trending score as a float; otherwise it is getScore. Null results are dropped, and order is
 * kept.
 */
package rank;

import app.trending.TrendingType;
import ceui.lisa.network.ShaftApiV2Service;
import app.download2.IllustItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HotWorksSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List works;
    public final LoadState owner;

    public HotWorksSuspend(List list, LoadState loadState, Continuation continuation) {
        super(2, continuation);
        this.works = list;
        this.owner = loadState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HotWorksSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that shares the same works list and owner.
        return new HotWorksSuspend(this.works, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankWork> list = this.works;
        LoadState loadState = this.owner;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList;
            }
            ShaftApiV2Service.RankWork rankWork = (ShaftApiV2Service.RankWork) it.next();
            // The mode is read from the owner on each iteration, so every work is scored against
            // the same comparison to TRENDING.
            TrendingType hotMode = (TrendingType) loadState.mode;
            TrendingType hotMode2 = TrendingType.TRENDING;
            // For example, with mode TRENDING and a trending score of 7, toIllustItem receives
            // 7.0f.
            IllustItem illustItem = NovelPageLoader.toIllustItem(rankWork, hotMode == hotMode2 ? (float) rankWork.getTrendingScore() : rankWork.getScore(), false, "HotWorks");
            // Works that toIllustItem turns into null are left out of the result.
            if (illustItem != null) {
                arrayList.add(illustItem);
            }
        }
    }
}
