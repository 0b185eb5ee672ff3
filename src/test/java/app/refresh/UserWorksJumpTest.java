package app.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.args.ArgumentKeys;
import app.scheduler.DroppedEventRecorder;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.activities.UActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The user page (UserActivityV3, as the history list's user row opens it) shows the user, the banner and their
 * works; a bookmarked novel's row opens it, its series chip the series. The user page's more menu blocks the user, or jumps into the user's works (用户作品, DroppedEventRecorder kind 4
 * from UActivity) by page or by date, or opens 下载管理, and the list starts at the jump's offset. Ken (1002) has three artworks, newest
 * first Two Cats, Spare Parts, Rust Bucket.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWorksJumpTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @org.junit.Before
    public void signIn() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
    }

    @Test
    public void theHistoryUserRowOpensTheUserPageWithTheWorksTab() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The history list's user row (app.illust.UserAction kind 1) for Mira.
        new app.illust.UserAction(new app.network.response.Illust.User(1001L, "Mira Sato", null, null, "mira"), 1).invoke(from);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        View root = Robolectric.buildActivity(ceui.lisa.activities.UserActivityV3.class, started).setup().visible().get().getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Mira Sato") && TestSession.shows(root, "@mira")
                && TestSession.shows(root, "Illustrations") && TestSession.shows(root, "Harbour at Dawn")
                && TestSession.shows(root, "Lighthouse Keeper"));
    }

    @Test
    public void theBookmarksTabsListTheUsersPublicBookmarksAndNovelBookmarks() throws Exception {
        ceui.lisa.activities.UserActivityV3 page = Robolectric.buildActivity(ceui.lisa.activities.UserActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), ceui.lisa.activities.UserActivityV3.class)
                        .putExtra(ceui.lisa.activities.UserActivityV3.EXTRA_USER_ID, 1001L)).setup().visible().get();
        View root = page.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Bookmarks"));
        ((androidx.viewpager2.widget.ViewPager2) page.findViewById(ceui.pixiv.pshaft.R.id.view_pager)).setCurrentItem(1, false);
        // Mira's one public bookmark in the data files.
        TestSession.waitFor(() -> TestSession.shows(root, "Cat on the Roof"));
        ((androidx.viewpager2.widget.ViewPager2) page.findViewById(ceui.pixiv.pshaft.R.id.view_pager)).setCurrentItem(2, false);
        // And her one public novel bookmark: its series chip opens the series, the row the novel.
        TestSession.waitFor(() -> TestSession.shows(root, "Moon Letters, Part 2"));
        TestSession.find(root, "Moon Letters").performClick();
        Intent series = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("小说系列", series.getStringExtra("dataType"));
        assertEquals(8001L, series.getLongExtra("series_id", 0));
        View row = TestSession.find(root, "Moon Letters, Part 2");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent novel = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("小说详情", novel.getStringExtra("dataType"));
        // The novel goes by its id, or whole when the object store holds it already (an earlier load).
        assertEquals(7002L, novel.hasExtra("content") ? ((novel.Novel) novel.getExtras().get("content")).getId() : novel.getLongExtra("novel id", 0));
        // The profile's banner, as the stand-in serves it.
        TestSession.waitFor(() -> ((android.widget.ImageView) page.findViewById(ceui.pixiv.pshaft.R.id.banner_image)).getDrawable() != null);
    }

    @Test
    public void theFollowButtonFollowsTheUserAtTheSiteAndTakesItBack() throws Exception {
        TestSession.goOnline();
        // Lune (1003), whom Mira does not follow.
        ceui.lisa.activities.UserActivityV3 page = Robolectric.buildActivity(ceui.lisa.activities.UserActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), ceui.lisa.activities.UserActivityV3.class)
                        .putExtra(ceui.lisa.activities.UserActivityV3.EXTRA_USER_ID, 1003L)).setup().visible().get();
        View follow = page.findViewById(ceui.pixiv.pshaft.R.id.follow);
        TestSession.waitFor(follow::isShown);
        follow.performClick();
        TestSession.waitFor(() -> followed(1003L));
        page.findViewById(ceui.pixiv.pshaft.R.id.unfollow).performClick();
        TestSession.waitFor(() -> !followed(1003L));
    }

    @Test
    public void theFollowedNovelsPageListsTheNovelsOfTheFollowedUsers() throws Exception {
        View root = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "关注小说")).setup().visible().get().getWindow().getDecorView();
        // Mira follows Ken (1002), whose novel it is; Lune's (1003), whom she does not follow, stay out.
        TestSession.waitFor(() -> TestSession.shows(root, "The Robot Who Gardened"));
        assertFalse(TestSession.shows(root, "Moon Letters, Part 1"));
    }

    @Test
    public void theMoreMenuBlocksTheUserAtTheSite() throws Exception {
        UActivity page = Robolectric.buildActivity(UActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UActivity.class).putExtra(UActivity.EXTRA_USER_ID, 1002L)).setup().visible().get();
        TestSession.waitFor(() -> TestSession.shows(page.getWindow().getDecorView(), "Ken Arai"));
        page.findViewById(ceui.pixiv.pshaft.R.id.more_action).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // BlockUserJob says so once the site has taken the block.
        TestSession.waitFor(() -> "Blocked Ken Arai".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    private static boolean followed(long userId) {
        try {
            app.network.response.UserDetailResponse detail = (app.network.response.UserDetailResponse) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> PixivApiHolder.getApi().getUserDetail(userId, continuation));
            return Boolean.TRUE.equals(detail.getUser().isFollowed());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theMoreMenusJumpsOpenTheUsersWorksByPageOrByDate() throws Exception {
        UActivity page = Robolectric.buildActivity(UActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UActivity.class).putExtra(UActivity.EXTRA_USER_ID, 1002L)).setup().visible().get();
        TestSession.waitFor(() -> TestSession.shows(page.getWindow().getDecorView(), "Ken Arai"));
        clickMenu(page, 3);
        assertEquals("下载管理", Shadows.shadowOf(page).getNextStartedActivity().getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        // Ken's three illustrations make one page of 30: page 2 is refused.
        askPage(page, "2");
        assertEquals("Enter a page from 1 to 1", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        askPage(page, "1");
        Intent byPage = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("用户作品", byPage.getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        assertEquals(0, byPage.getIntExtra("initial_offset", -1));
        assertFalse(byPage.hasExtra("target_date"));

        clickMenu(page, 2);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 9, 20);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent byDate = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("2026-10-20", byDate.getStringExtra("target_date"));
        View root = Robolectric.buildActivity(TemplateActivity.class, byDate).setup().visible().get().getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Two Cats"));
    }

    /**
     * A date jump past one page of 30 looks for the page through the site (gallery.PageDateChecker): 90 works make three
     * pages, the stand-in holds none from offset 30, and Ken's newest work is after the date, so the jump lands at the start.
     */
    @Test
    public void aDateJumpOverSeveralPagesSearchesThemAtTheBaseUrl() throws Exception {
        UActivity page = Robolectric.buildActivity(UActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UActivity.class).putExtra(UActivity.EXTRA_USER_ID, 1002L)).setup().get();
        new gallery.JumpDateSetListener(page, 1002L, gallery.WorkType.ILLUST, 90,
                new DroppedEventRecorder(1002L, page, new ArgumentKeys("用户作品"), 4)).onDateSet(2000, 0, 1);
        TestSession.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return Shadows.shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent jump = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(0, jump.getIntExtra("initial_offset", -1));
        assertEquals("2000-01-01", jump.getStringExtra("target_date"));
    }

    /** A user's works opened at an offset (as a jump picks one) start there; the stand-in's pages hold five. */
    @Test
    public void theWorksListStartsAtTheJumpsOffset() throws Exception {
        UActivity userPage = Robolectric.buildActivity(UActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UActivity.class).putExtra(UActivity.EXTRA_USER_ID, 1002L)).setup().get();
        new DroppedEventRecorder(1002L, userPage, new ArgumentKeys("用户作品"), 4).jumpTo(2, null);
        View root = Robolectric.buildActivity(TemplateActivity.class, Shadows.shadowOf(userPage).getNextStartedActivity())
                .setup().visible().get().getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Rust Bucket"));
        assertFalse(TestSession.shows(root, "Two Cats") || TestSession.shows(root, "Spare Parts"));
    }

    private static void clickMenu(UActivity page, int index) {
        page.findViewById(ceui.pixiv.pshaft.R.id.more_action).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
    }

    /** Enters page in the more menu's page jump and confirms it. */
    private static void askPage(UActivity page, String number) {
        clickMenu(page, 1);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        TestSession.find(content, android.widget.EditText.class).setText(number);
        TestSession.find(content, "OK").performClick();
    }
}
