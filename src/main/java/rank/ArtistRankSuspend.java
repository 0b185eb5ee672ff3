/*
 * Turns a RankResponse into a list of ArtistRankItem, one for each rank group whose artist can be
 * read. For each group, the artist JSON is parsed into a User with the shared Gson instance, and
 * the group's works are parsed into Illust objects with bookmarked set to false. A group is
 * skipped if it has no artist, if its artist fails to parse, or if the artist id is 0. An artist
 * parse failure is reported, while a work that fails to parse is dropped without a report. invoke
 * builds a fresh instance tied to the given continuation before running it, so each launch has its
 * own state.
 */
package rank;

import analytics.AnalyticsHolder;
import ceui.lisa.activities.Shaft;
import ceui.lisa.network.ShaftApiV2Service;
import content.ArtistRankData;
import app.network.response.Illust;
import feed.ArtistRankItem;
import app.internal.helpers.MultiTypeHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network.response.Illust.User;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Suspend lambda of arity two (scope, continuation) that holds only the response it maps.
 */
public final class ArtistRankSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShaftApiV2Service.RankResponse rankList;

    public ArtistRankSuspend(ShaftApiV2Service.RankResponse rankResponse, Continuation continuation) {
        // The arity 2 given to SuspendLambda matches the two parameters of Function2.
        super(2, continuation);
        this.rankList = rankResponse;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the copy from create rather than this instance, starting it with Unit as the
        // initial resume value.
        return ((ArtistRankSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArtistRankSuspend(this.rankList, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Illust illust;
        User novelAuthor;
        // Rethrows if obj carries a failure; with the Unit passed from invoke it returns normally.
        ResultKt.throwOnFailure(obj);
        List<ShaftApiV2Service.RankGroup> ranks = this.rankList.getRanks();
        ArrayList arrayList = new ArrayList();
        Iterator<ShaftApiV2Service.RankGroup> it = ranks.iterator();
        while (true) {
            // Reset at the top of every pass, so a skipped group leaves null here and adds nothing
            // to the result.
            ArtistRankItem artistRankItem = null;
            if (!it.hasNext()) {
                return arrayList;
            }
            ShaftApiV2Service.RankGroup next = it.next();
            JsonObject artist = next.getArtist();
            if (artist != null) {
                try {
                    // The whole parse is guarded so that malformed artist JSON skips one group
                    // instead of failing the whole list.
                    novelAuthor = (User) Shaft.sGson.fromJson(artist, User.class);
                } catch (Throwable th) {
                    // Failures are reported under the tag "ArtistRank" before the group is treated
                    // as having no artist.
                    AnalyticsHolder.INSTANCE.reportError("ArtistRank");
                    MultiTypeHolder.Companion.logOutput();
                    novelAuthor = null;
                }
                // An id of 0 counts as no artist, the same as a null or failed parse.
                if (!(novelAuthor == null || novelAuthor.getId() == 0L)) {
                    List<JsonObject> works = next.getWorks();
                    ArrayList arrayList2 = new ArrayList();
                    // Works keep their response order; an empty works list still yields an item
                    // with no works.
                    for (JsonObject reportObject : works) {
                        try {
                            Illust illust3 = (Illust) Shaft.sGson.fromJson(reportObject, Illust.class);
                            if (illust3 != null) {
                                // the int is the mask of defaulted copy arguments
                                illust = illust3.withBookmarked(false);
                            } else {
                                illust = null;
                            }
                        } catch (Throwable th2) {
                            // Work parse errors are swallowed without a report, unlike artist
                            // failures.
                            illust = null;
                        }
                        if (illust != null) {
                            arrayList2.add(illust);
                        }
                    }
                    // The author goes through ArtistRankData.unfollowed before it is stored, and
                    // the last argument is passed as given.
                    artistRankItem = new ArtistRankItem(new ArtistRankData(arrayList2, ArtistRankData.unfollowed(novelAuthor), 2));
                }
            }
            if (artistRankItem != null) {
                arrayList.add(artistRankItem);
            }
        }
    }
}
