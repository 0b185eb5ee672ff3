/*
 * Drives the novel search screen against a local ContentServer from end to end. A long press on
 * one row opens the menu, and its Bulk actions entry records an intent for a second
 * TemplateActivity, which the test builds by hand. That page's Bookmark and the confirm dialog
 * then bookmark both novels. The result is read back from the server through the app's own
 * ApiClient, so the test passes only once the bookmarks have reached the site.
 */
package works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.network.response.NovelListResponse;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.ApiClient;
import ceui.pixiv.api.PixivApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import novel.Novel;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The novels menu, opened by a long press on a row of the novel search for "moon" (the stand-in's
 * Moon Letters, parts 1 and 2, 7001 and 7002): its Bulk actions opens the novels' bulk selection,
 * whose Bookmark bookmarks the checked novels at the site.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelMenuTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void bulkActionsOfTheNovelsMenuBookmarkTheCheckedNovelsAtTheSite() throws Exception {
        // Order matters: the proxy is pointed at this server first, then PixivApiHolder is reset,
        // then Mira signs in against the same server.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        TestSession.goOnline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说搜索").putExtra("keyword", "moon");
        TemplateActivity search = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        // Waiting for Part 2 as well as Part 1 means both rows have loaded before the long press.
        TestSession.waitFor(() -> TestSession.shows(search.getWindow().getDecorView(), "Moon Letters, Part 2"));

        List<String> entries = TestSession.pressAndPick(search, "Moon Letters, Part 1", "Bulk actions");
        // The novels menu has only three entries, fewer than the works menu, and the whole list is
        // compared.
        assertEquals(List.of("Copy work ID", "Copy work title", "Bulk actions"), entries);
        // Robolectric only records the started activity; the bulk page is built from that intent
        // below.
        Intent bulk = shadowOf(search).getNextStartedActivity();
        assertEquals("小说批量选择", bulk.getStringExtra("dataType"));
        View page = Robolectric.buildActivity(TemplateActivity.class, bulk).setup().visible().get().getWindow().getDecorView();
        assertTrue(TestSession.shows(page, "Moon Letters, Part 1") && TestSession.shows(page, "Moon Letters, Part 2"));
        TestSession.find(page, "Bookmark").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The count of 2 shows both novels arrive checked, since the test touches no checkbox.
        assertTrue(TestSession.shows(confirm.getWindow().getDecorView(), "Bookmark 2 novels (public)? about 4s"));
        TestSession.tap(confirm, "Bookmark");

        long mira = SessionHolder.currentId();
        // Bookmarking finishes asynchronously, so the server is polled, with the 1000 limit passed
        // to waitFor, until both IDs appear.
        TestSession.waitFor(1000, () -> bookmarked(mira).containsAll(List.of(7001L, 7002L)));
    }

    /**
     * Calls the suspending fetchBookmarks from Java through runBlocking on the IO dispatcher,
     * passing the lambda's continuation straight through, with null as the third argument.
     */
    private static List<Long> bookmarked(long uid) {
        try {
            NovelListResponse page = (NovelListResponse) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    ApiClient.api().fetchBookmarks(uid, "public", null, continuation));
            return page.getNovels().stream().map(Novel::getId).collect(Collectors.toList());
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, so it is rethrown unchecked and the
            // helper can sit inside waitFor's lambda.
            throw new IllegalStateException(e);
        }
    }
}
