/*
 * Signs in by calling the local server's token endpoint with a refresh token and saving the
 * returned Account. It then bookmarks five more works through the API, giving user 1001 six public
 * bookmarks, and hosts a RankingFragmentBase for those bookmarks. A FeedViewModel built on the
 * fragment's list source first loads a page of five with endReached false. After onLoadMore it
 * adds the sixth item, and endReached turns true.
 */
package app.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.download2.IllustItem;
import app.listing.ListSource;
import app.network.base.FeedItem;
import app.network.base.FeedViewModel;
import app.network.response.Account;
import ceui.lisa.activities.Shaft;
import ceui.pixiv.api.PixivApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** A user's bookmarks, listed page by page from the site's API through the list's feed model. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkListPagingTest {

    private final ContentServer server = ContentServer.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theFirstPageThenTheNextOneUntilTheEnd() throws Exception {
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        // Signed in as Mira: the account is the token endpoint's answer to her refresh token.
        Request token = new Request.Builder().url(server.baseUrl() + "auth/token").post(new FormBody.Builder()
                .add("grant_type", "refresh_token").add("refresh_token", "standin-refresh-mira").build()).build();
        // try-with-resources closes the response. The body is read once as a string and parsed
        // with the app's Gson into an Account.
        try (Response response = new OkHttpClient().newCall(token).execute()) {
            SessionHolder.saveAccount(Shaft.sGson.fromJson(response.body().string(), Account.class));
        }
        // Mira has one public bookmark in the data files (5002); five more make two pages of five.
        for (long id : new long[] {5001, 5003, 5004, 5006, 5007}) {
            // Each bookmark call is a suspend function, run to completion on the IO dispatcher
            // before the next id is added.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    PixivApiHolder.getApi().addIllustBookmark(id, "public", continuation));
        }

        Bundle args = new Bundle();
        // The argument keys contain spaces and are the keys the fragment is given its user and
        // bookmark type under.
        args.putLong("user id", 1001L);
        args.putString("star type", "public");
        RankingFragmentBase fragment = new RankingFragmentBase();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so it is attached before its source is
        // read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
        FeedViewModel<String> feed = new FeedViewModel<>((ListSource<?>) fragment.source.getValue(), false, String.class);

        feed.startRefresh();
        TestSession.waitFor(() -> feed.getState().getValue().getHasLoadedOnce());
        assertEquals(List.of("Spare Parts", "Factory Line", "Lighthouse Keeper", "Market Street", "Harbour at Dawn"),
                titles(feed));
        // Five items fill the first page, so more may follow and endReached stays false.
        assertTrue(!feed.getState().getValue().getEndReached());

        feed.onLoadMore();
        // The second page holds the single remaining bookmark, appended after the first five; the
        // list then reports its end.
        TestSession.waitFor(() -> feed.getState().getValue().getItems().size() == 6);
        assertEquals("Cat on the Roof", titles(feed).get(5));
        assertTrue(feed.getState().getValue().getEndReached());
    }

    private static List<String> titles(FeedViewModel<String> feed) {
        List<String> titles = new ArrayList<>();
        for (FeedItem item : feed.getState().getValue().getItems()) {
            // Every item in this feed is cast to IllustItem; any other FeedItem type would throw
            // ClassCastException.
            titles.add(((IllustItem) item).getIllust().getTitle());
        }
        return titles;
    }
}
