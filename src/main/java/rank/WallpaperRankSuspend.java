/*
 * Turns a WallpaperRankResponse into IllustItems. Each work's illust JSON is parsed with the
 * shared Gson instance, given the work's score as a float and bookmarked set to false, and then
 * mapped by IllustMapper.toIllustItem with false as its flag. Works with no illust JSON, or whose
 * JSON fails to parse, are skipped; parse failures are reported under "WallpaperRank". The
 * remaining items keep response order.
 */
package rank;

import analytics.AnalyticsHolder;
import ceui.lisa.activities.Shaft;
import ceui.lisa.network.ShaftApiV2Service;
import app.network.response.Illust;
import app.download2.IllustItem;
import app.download2.IllustMapper;
import app.internal.helpers.MultiTypeHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WallpaperRankSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShaftApiV2Service.WallpaperRankResponse response;

    public WallpaperRankSuspend(ShaftApiV2Service.WallpaperRankResponse wallpaperRankResponse, Continuation continuation) {
        super(2, continuation);
        this.response = wallpaperRankResponse;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WallpaperRankSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance that shares the same response.
        return new WallpaperRankSuspend(this.response, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Illust illust;
        ArrayList arrayList;
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankWork> works = this.response.getWorks();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = works.iterator();
        while (true) {
            // arrayList and arrayList2 always point to the same list; the loop ends when the
            // iterator runs out, and that list is returned.
            arrayList = arrayList2;
            if (!it.hasNext()) {
                break;
            }
            ShaftApiV2Service.RankWork rankWork = (ShaftApiV2Service.RankWork) it.next();
            JsonObject wallpaper = rankWork.getIllust();
            // Reset for each work, so a skipped work adds nothing.
            IllustItem illustItem = null;
            // A work without illust JSON is skipped silently, without a report.
            if (wallpaper == null) {
                illust = null;
            } else {
                try {
                    // Guarding the parse keeps one malformed entry from failing the whole list.
                    illust = (Illust) Shaft.sGson.fromJson(wallpaper, Illust.class);
                } catch (Throwable th) {
                    AnalyticsHolder.INSTANCE.reportError("WallpaperRank");
                    MultiTypeHolder.Companion.logOutput();
                    illust = null;
                }
            }
            if (illust != null) {
                // The score is applied before bookmarked is cleared; for example, a score of 7 is
                // set as 7.0f on the copy that gets mapped.
                illustItem = IllustMapper.INSTANCE.toIllustItem(illust.withScore((float) rankWork.getScore()).withBookmarked(false), false);
            }
            if (illustItem != null) {
                arrayList.add(illustItem);
                arrayList2 = arrayList;
            } else {
                arrayList2 = arrayList;
            }
        }
        return arrayList;
    }
}
