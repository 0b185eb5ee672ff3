package rank;

import android.util.Log;
import app.download2.IllustItem;
import app.download2.NovelBookmarkState;
import app.network.base.FeedItem;
import app.network.response.Illust;
import ceui.lisa.activities.Shaft;
import ceui.lisa.network.ShaftApiV2Service;
import com.google.gson.JsonObject;
import novel.Novel;

/**
 * Turns the ranked works of the app server's rankings into list rows. A work whose artwork or
 * novel is missing or cannot be read gives null (logged under the ranking's name), and the
 * rankings leave it out.
 */
public final class NovelPageLoader {

    private static final String TAG = "RankRows";

    private NovelPageLoader() {
    }

    /**
     * The row of a ranked work of either kind: a novel row when the work carries a novel, else an
     * artwork row. period and isPrivate are the ranking's period and restrict filter, which apply
     * to the whole list and are not shown per row.
     */
    public static FeedItem toFeedItem(ShaftApiV2Service.RankWork work, String period, float score,
            boolean isPrivate, String source) {
        if (work.getNovel() != null) {
            return toNovelState(work, score, source);
        }
        return toIllustItem(work, score, isPrivate, source);
    }

    /** The artwork row of a ranked work; the row shows the artwork as the site sends it. */
    public static IllustItem toIllustItem(ShaftApiV2Service.RankWork work, float score,
            boolean isPrivate, String source) {
        Illust illust = read(work.getIllust(), Illust.class, source);
        if (illust == null || illust.getId() == 0L) {
            return null;
        }
        return new IllustItem(illust);
    }

    /** The novel row of a ranked work, with the work's ranking score. */
    public static NovelBookmarkState toNovelState(ShaftApiV2Service.RankWork work, float score, String source) {
        Novel novel = read(work.getNovel(), Novel.class, source);
        if (novel == null || novel.getId() == 0L) {
            return null;
        }
        return new NovelBookmarkState(novel, score);
    }

    private static <T> T read(JsonObject json, Class<T> type, String source) {
        if (json == null) {
            return null;
        }
        try {
            return Shaft.sGson.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, source + ": skipped a work that could not be read", e);
            return null;
        }
    }
}
