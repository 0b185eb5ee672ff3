/*
 * Maps a ViewRankResponse's works to FeedItems through NovelPageLoader.toFeedItem, using the
 * period, each work's view score as a float, a private flag fixed at false and the tag "ViewRank".
 * Works the converter rejects are dropped, and order is kept.
 */
package rank;

import ceui.lisa.network.ShaftApiV2Service;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network.base.FeedItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewRankSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShaftApiV2Service.ViewRankResponse response;
    public final String period;

    public ViewRankSuspend(ShaftApiV2Service.ViewRankResponse viewRankResponse, String str, Continuation continuation) {
        super(2, continuation);
        this.response = viewRankResponse;
        this.period = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ViewRankSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same response and period.
        return new ViewRankSuspend(this.response, this.period, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankWork> works = this.response.getWorks();
        String str = this.period;
        ArrayList arrayList = new ArrayList();
        Iterator it = works.iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList;
            }
            ShaftApiV2Service.RankWork rankWork = (ShaftApiV2Service.RankWork) it.next();
            // Unlike the bookmark ranking, the score here is the view score and the private flag
            // is always false; for example, a view score of 120 becomes 120.0f.
            FeedItem feedItem = NovelPageLoader.toFeedItem(rankWork, str, (float) rankWork.getViewScore(), false, "ViewRank");
            // A null from the converter drops the work, so the list may be empty.
            if (feedItem != null) {
                arrayList.add(feedItem);
            }
        }
    }
}
