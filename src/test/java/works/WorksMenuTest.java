/*
 * Runs the works search for "sea" against a local ContentServer and tests two uses of the
 * long-press works menu. One test hides a work as a spoiler, then watches the blur overlay in that
 * row appear and, after the menu's reveal entry, disappear. The other follows Bulk actions into
 * the bulk selection page and checks that Bookmark shows no dialog while nothing is checked. With
 * both works checked, it goes through the Bookmark all menu and the confirm dialog, then reads the
 * bookmarks back from the server. Both tests start through searchSea.
 */
package works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.network.response.Illust;
import app.network.response.IllustListResponse;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.ApiClient;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The works menu, opened by a long press on a row of the search results for "sea" (the stand-in's
 * Harbour at Dawn, 5001, and Lighthouse Keeper, 5004): hiding a work as a spoiler, and the bulk
 * selection that its Bulk actions opens, run on both works.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksMenuTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which is
     * stopped after it.
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /** The search results for "sea", as Mira, once both works show. */
    private TemplateActivity searchSea() throws Exception {
        // The proxy is set before PixivApiHolder is reset, and sign-in comes after, all against
        // this server.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "搜索").putExtra("keyword", "sea");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Both titles are awaited because later steps look up rows by title.
        TestSession.waitFor(() -> TestSession.shows(root, "Lighthouse Keeper") && TestSession.shows(root, "Harbour at Dawn"));
        return activity;
    }

    private static View rowOf(Activity activity, String title) {
        // The row is the title view's parent, so R.id.spoiler_blur is looked up within that one
        // row and not across the whole screen.
        return (View) TestSession.find(activity.getWindow().getDecorView(), title).getParent();
    }

    @Test
    public void aWorkHiddenAsASpoilerShowsBlurredUntilTheMenuRevealsIt() throws Exception {
        TemplateActivity activity = searchSea();
        List<String> entries = TestSession.pressAndPick(activity, "Lighthouse Keeper", "Hide as spoiler");
        // The full list is compared, so adding, removing or reordering a works menu entry fails
        // this test.
        assertEquals(List.of("Copy work ID", "Copy work title", "Hide as spoiler", "Mute tags", "Comments", "Bulk actions",
                "Download", "Play slideshow", "Watch later"), entries);
        // Hiding takes effect asynchronously, hence waitFor; the other row is then checked at
        // once, so only the chosen work is blurred.
        TestSession.waitFor(() -> rowOf(activity, "Lighthouse Keeper").findViewById(R.id.spoiler_blur).isShown());
        assertFalse(rowOf(activity, "Harbour at Dawn").findViewById(R.id.spoiler_blur).isShown());

        // The menu of the hidden work offers the reveal in the hide's place.
        TestSession.pressAndPick(activity, "Lighthouse Keeper", "Reveal spoiler");
        TestSession.waitFor(() -> !rowOf(activity, "Lighthouse Keeper").findViewById(R.id.spoiler_blur).isShown());
    }

    @Test
    public void bulkActionsBookmarkTheCheckedWorksAtTheSite() throws Exception {
        // Only this test goes online; the spoiler test never calls goOnline.
        TestSession.goOnline();
        TemplateActivity list = searchSea();
        TestSession.pressAndPick(list, "Harbour at Dawn", "Bulk actions");
        Intent bulk = shadowOf(list).getNextStartedActivity();
        // The works bulk page uses a different dataType from the novels one, 小说批量选择.
        assertEquals("批量选择", bulk.getStringExtra("dataType"));
        View page = Robolectric.buildActivity(TemplateActivity.class, bulk).setup().visible().get().getWindow().getDecorView();
        // On the bulk page the title views are the CheckBoxes themselves, so the title finds the
        // box.
        CheckBox harbour = (CheckBox) TestSession.find(page, "Harbour at Dawn");
        CheckBox lighthouse = (CheckBox) TestSession.find(page, "Lighthouse Keeper");

        // With nothing checked, Bookmark offers no menu.
        harbour.setChecked(false);
        lighthouse.setChecked(false);
        // The latest dialog is recorded before the click; if it is unchanged afterwards, the click
        // showed no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSession.find(page, "Bookmark").performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        harbour.setChecked(true);
        lighthouse.setChecked(true);
        TestSession.find(page, "Bookmark").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // With both works checked, the click shows a new dialog.
        assertNotSame(before, menu);
        // For works, Bookmark first opens a menu, and Bookmark all leads on to the confirm dialog.
        TestSession.tap(menu, "Bookmark all");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSession.shows(confirm.getWindow().getDecorView(), "Bookmark 2 works (public)? about 4s"));
        TestSession.tap(confirm, "Bookmark");

        long mira = SessionHolder.currentId();
        // Bookmarking is asynchronous, so the server is polled, with the 1000 limit passed to
        // waitFor, until both IDs are among the public bookmarks.
        TestSession.waitFor(1000, () -> bookmarked(mira).containsAll(List.of(5001L, 5004L)));
    }

    private static List<Long> bookmarked(long uid) {
        try {
            // Calls the suspending getUserBookmarkIllusts through runBlocking on the IO dispatcher
            // and reads only the page that the null third argument returns.
            IllustListResponse page = (IllustListResponse) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    ApiClient.api().getUserBookmarkIllusts(uid, "public", null, continuation));
            return page.getIllusts().stream().map(Illust::getId).collect(Collectors.toList());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
