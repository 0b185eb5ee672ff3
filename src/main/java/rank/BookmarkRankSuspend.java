/*
 * Maps a BookmarkRankResponse's works to FeedItems through NovelPageLoader.toFeedItem, passing the
 * period, each work's score, the private flag and the tag "BookmarkRank". Works for which the
 * converter returns null are dropped, and the remaining items keep response order. create copies
 * the three captured values into a new instance bound to the supplied continuation.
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

public final class BookmarkRankSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isPrivate;
    public final String period;
    public final ShaftApiV2Service.BookmarkRankResponse response;

    public BookmarkRankSuspend(ShaftApiV2Service.BookmarkRankResponse bookmarkRankResponse, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.response = bookmarkRankResponse;
        this.period = str;
        this.isPrivate = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BookmarkRankSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every launch gets its own instance, so the captured response, period and flag are shared
        // read-only between runs.
        return new BookmarkRankSuspend(this.response, this.period, this.isPrivate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankWork> works = this.response.getWorks();
        // Captured values are copied to locals once, before the loop.
        String str = this.period;
        boolean z = this.isPrivate;
        ArrayList arrayList = new ArrayList();
        Iterator it = works.iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList;
            }
            ShaftApiV2Service.RankWork rankWork = (ShaftApiV2Service.RankWork) it.next();
            // Any work that toFeedItem rejects is left out, so the result can be shorter than
            // works or empty.
            FeedItem feedItem = NovelPageLoader.toFeedItem(rankWork, str, rankWork.getScore(), z, "BookmarkRank");
            if (feedItem != null) {
                arrayList.add(feedItem);
            }
        }
    }
}
