/*
 * Maps a list of RankWork to NovelBookmarkState objects through NovelPageLoader.toNovelState with
 * the tag "HotWorks". The score passed depends on the owner's mode: TRENDING uses the work's
 * trending score converted to float, and every other mode uses getScore. Works that the converter
 * rejects are dropped, and order is kept.
 */
package rank;

import app.trending.TrendingType;
import ceui.lisa.network.ShaftApiV2Service;
import app.download2.NovelBookmarkState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HotWorksMapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Raw List is cast to RankWork elements inside invokeSuspend; elements of any other type would
     * throw ClassCastException.
     */
    public final List works;
    public final ShaftSettings owner;

    public HotWorksMapSuspend(List list, ShaftSettings shaftSettings, Continuation continuation) {
        super(2, continuation);
        this.works = list;
        this.owner = shaftSettings;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HotWorksMapSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotWorksMapSuspend(this.works, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankWork> list = this.works;
        ShaftSettings shaftSettings = this.owner;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList;
            }
            ShaftApiV2Service.RankWork rankWork = (ShaftApiV2Service.RankWork) it.next();
            // The mode is read from the owner on every item, not once before the loop.
            TrendingType hotMode = (TrendingType) shaftSettings.mode;
            TrendingType hotMode2 = TrendingType.TRENDING;
            // For example, in TRENDING mode a trending score of 42 is passed as 42.0f, while in
            // any other mode the plain score is passed instead.
            NovelBookmarkState novelState = NovelPageLoader.toNovelState(rankWork, hotMode == hotMode2 ? (float) rankWork.getTrendingScore() : rankWork.getScore(), "HotWorks");
            // A null from toNovelState drops the work, so the result can be empty.
            if (novelState != null) {
                arrayList.add(novelState);
            }
        }
    }
}
