/*
 * Turns a SeriesRankResponse into UserFeedItems, one per entry with a nonzero id, and numbers them
 * by position starting at the page value plus one. Each item gets a preview string from the
 * entry's target JSON: the novel caption when isNovel is set, or otherwise the first non-null
 * image URL of large, medium and squareMedium from the parsed Illust. A target that fails to parse
 * is reported under "SeriesRank" and gives a null preview without dropping the entry. Author
 * details fall back to empty or zero values, and the source string is copied from the owning
 * repository.
 */
package rank;

import analytics.AnalyticsHolder;
import ceui.lisa.activities.Shaft;
import ceui.lisa.network.ShaftApiV2Service;
import app.network.response.Illust;
import app.internal.helpers.MultiTypeHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network.response.Illust.ImageUrls;
import novel.Novel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SeriesRankSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isNovel;
    public final SeriesRankRepository owner;
    public final ShaftApiV2Service.SeriesRankResponse response;

    public SeriesRankSuspend(ShaftApiV2Service.SeriesRankResponse seriesRankResponse, SeriesRankRepository seriesRankRepository, boolean z, Continuation continuation) {
        super(2, continuation);
        this.response = seriesRankResponse;
        this.owner = seriesRankRepository;
        this.isNovel = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeriesRankSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the response, owner and flag into a fresh instance for each launch.
        return new SeriesRankSuspend(this.response, this.owner, this.isNovel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JsonObject reportObject;
        String obj2;
        SeriesRankSuspend seriesRankSuspend = this;
        // Rethrows a failure passed in as obj; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        ShaftApiV2Service.SeriesRankResponse seriesRankResponse = seriesRankSuspend.response;
        Integer page = seriesRankResponse.getPage();
        // positions are numbered from the page value plus one
        int intValue = (page != null ? page.intValue() : 0) + 1;
        List<ShaftApiV2Service.SeriesEntry> entries = seriesRankResponse.getEntries();
        // Null entries are treated as empty, so the result is an empty list rather than an
        // exception.
        if (entries == null) {
            entries = (List) EmptyList.INSTANCE;
        }
        Iterable<ShaftApiV2Service.SeriesEntry> iterable = (Iterable) entries;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (ShaftApiV2Service.SeriesEntry seriesEntry : iterable) {
            // The counter moves ahead for every entry, including ones skipped below, so positions
            // keep their place in the response.
            int i2 = i + 1;
            String str = null;
            // A negative counter means the int index wrapped past its maximum, and
            // throwIndexOverflow throws instead of producing negative positions.
            if (i >= 0) {
                SeriesRankRepository seriesRankRepository = seriesRankSuspend.owner;
                String source = seriesRankRepository.source;
                // For example, with page 2 the base is 3, so index 0 gets position 3 and index 4
                // gets position 7. A null page starts at 1, and skipped entries leave gaps.
                int i3 = intValue + i;
                UserFeedItem userFeedItem = null;
                // An entry with id 0 yields no item, but it still uses up a position.
                if (seriesEntry.getId() != 0L) {
                    JsonElement target = seriesEntry.getTarget();
                    // A null target, or one that is not JsonObject, leaves the preview null.
                    if (target instanceof JsonObject) {
                        reportObject = (JsonObject) target;
                    } else {
                        reportObject = null;
                    }
                    String str2 = "";
                    if (reportObject != null) {
                        boolean z = seriesRankSuspend.isNovel;
                        try {
                            // The isNovel flag decides whether the target is read as a Novel or as
                            // an Illust.
                            if (z) {
                                Novel novel = (Novel) Shaft.sGson.fromJson(reportObject, Novel.class);
                                if (novel != null) {
                                    obj2 = novel.getCaption();
                                } else {
                                    obj2 = null;
                                }
                            } else {
                                Illust illust = (Illust) Shaft.sGson.fromJson(reportObject, Illust.class);
                                if (illust == null) {
                                    obj2 = null;
                                } else {
                                    ImageUrls imageUrls = illust.getImageUrls();
                                    if (imageUrls == null) {
                                        obj2 = null;
                                    } else {
                                        // Larger images are preferred. If large, medium and
                                        // squareMedium are all null, the preview stays null.
                                        String large = imageUrls.getLarge();
                                        if (large == null) {
                                            large = imageUrls.getMedium();
                                            if (large == null) {
                                                large = imageUrls.getSquareMedium();
                                            }
                                        }
                                        obj2 = large;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // Any parse or access error is reported and turned into a null
                            // preview, and the entry is still added.
                            AnalyticsHolder.INSTANCE.reportError("SeriesRank");
                            MultiTypeHolder.Companion.logOutput();
                            obj2 = null;
                        }
                    } else {
                        obj2 = null;
                    }
                    ShaftApiV2Service.SeriesUser user = seriesEntry.getUser();
                    long id = seriesEntry.getId();
                    String name = seriesEntry.getName();
                    // A missing series name becomes an empty string.
                    if (name == null) {
                        name = "";
                    }
                    String str3 = name;
                    int views = seriesEntry.getViews();
                    int likes = seriesEntry.getLikes();
                    // Without a user the id is 0; UserFeedFragment.openUser ignores items whose
                    // userId is 0.
                    long userId = user != null ? user.getUserId() : 0L;
                    if (user != null) {
                        // The display name falls back from name to account and then to an empty
                        // string, and stays empty when there is no user.
                        str2 = user.getName();
                        if (str2 == null) {
                            str2 = user.getAccount();
                            if (str2 == null) {
                                str2 = "";
                            }
                        }
                    }
                    if (user != null) {
                        ShaftApiV2Service.SeriesUserAvatar avatar = user.getAvatar();
                        if (avatar != null) {
                            // The avatar URL stays null unless both the user and its avatar are
                            // present.
                            str = avatar.getUrl();
                        }
                    }
                    // Arguments in order: source, series id, name, views, likes, user id, user
                    // name, avatar URL, preview and position.
                    userFeedItem = new UserFeedItem(source, id, str3, views, likes, userId, str2, str, obj2, i3);
                }
                if (userFeedItem != null) {
                    arrayList.add(userFeedItem);
                }
                seriesRankSuspend = this;
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }
}
