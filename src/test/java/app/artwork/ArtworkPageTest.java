/*
 * Drives the artwork page under Robolectric against a local ContentServer. openHarbour, or the
 * same steps written out in a test, points the API proxy at the server and opens a work built from
 * JSON through ArtworkItemLambda.openArtwork on a list activity. It then builds the activity that
 * call started and takes that activity's first fragment. Each test clicks views, menus or sheets,
 * then polls with TestSession.waitFor until the page, database, files, toasts or server show the
 * result. The signed-in account, the queue engine and FileProvider's cached roots live in
 * process-wide state, so signOut and stop reset them around every test.
 */
package app.artwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import app.network.response.Illust;
import app.network.response.IllustListResponse;
import ceui.lisa.activities.SearchActivity;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.activities.UActivity;
import ceui.lisa.database.AppDatabase;
import ceui.pixiv.api.ApiClient;
import ceui.pixiv.api.PixivApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The artwork page, opened as a list's row opens it: its detail rows, the work kept in the history, the bookmark
 * button (through the action queue to the site), the tag editor, and the download button (the
 * page reloads once the download queue has saved the work).
 */
@RunWith(RobolectricTestRunner.class)
public class ArtworkPageTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets a fresh server, and
     * stop() stops it after that test.
     */
    private final ContentServer content = ContentServer.start(0);

    /** Signed out, unless a test signs in: an earlier test's account has tokens that this server never handed out. */
    @Before
    public void signOut() {
        // @Before runs ahead of each test body, so a test that needs an account signs in within
        // its own body, after this.
        SessionHolder.saveAccount(null);
    }

    @After
    public void stop() throws ReflectiveOperationException {
        content.stop();
        // The download queue's engine is made on the application of the test that first downloads.
        TestSession.forgetQueueEngine();
        // FileProvider keeps the folders of the first context that it served, and each test has
        // folders of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static: setAccessible lets the test read it, and clearing the
        // map makes FileProvider build its roots again from the next context it serves.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens work 5001 as a list's row does. */
    private ArtworkFragment openHarbour() {
        // An empty string adds no fields, so the JSON begins directly with the id.
        return openHarbour("");
    }

    /** Opens work 5001, with the further JSON fields [more] (each followed by a comma), as a list's row does. */
    private ArtworkFragment openHarbour(String more) {
        // The proxy is set first and the API holder reset after it, so the opened page's API calls
        // go to this test's server.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // more is pasted right after the opening brace, so "tags":[...], yields
        // {"tags":[...],"id":5001,...}. The original image URL points at the server, so the page's
        // downloads, shares and snapshots all fetch from it.
        ArtworkItemLambda.openArtwork(list, Shaft.sGson.fromJson("{" + more + "\"id\":5001,\"title\":\"Harbour\",\"page_count\":1,\"image_urls\":{\"original\":\""
                + content.baseUrl() + "img/illust/5001/p0_original.png\"}}", Illust.class));
        // openArtwork only starts an activity on the list. The test builds an activity from that
        // intent itself, and visible() attaches its window so its views are laid out and can
        // report isShown.
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        return (ArtworkFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theDetailRowsShowTheAuthorTagsAndCaptionAndOpenTheTagsSearchAndTheAuthorsPage() throws Exception {
        ArtworkFragment artwork = openHarbour("\"user\":{\"id\":1001,\"name\":\"Mira\"},\"tags\":[{\"name\":\"sea\"}],"
                + "\"caption\":\"The first <b>ferry</b> of the day.\",\"total_bookmarks\":12,");
        RecyclerView list = (RecyclerView) artwork.feedBinding().feedList;
        // The detail rows arrive after the page opens, so the adapter may be missing or hold just
        // one item at first.
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // RecyclerView binds only the positions on screen, so the list is scrolled to its end to
        // bind the lower rows that hold the caption.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The caption's <b> markup is rendered as style, so the shown text has no tags in it.
        TestSession.waitFor(() -> TestSession.shows(list, "The first ferry of the day."));
        // 12 is the total_bookmarks value given in the JSON.
        assertTrue(TestSession.shows(list, "12"));

        TestSession.find(list, "sea").performClick();
        Intent search = shadowOf(artwork.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("sea", search.getStringExtra("key word"));

        ((View) TestSession.find(list, "Mira").getParent()).performClick();
        Intent author = shadowOf(artwork.requireActivity()).getNextStartedActivity();
        assertEquals(UActivity.class.getName(), author.getComponent().getClassName());
        // 0 is only the default, so a missing extra fails against 1001.
        assertEquals(1001L, author.getLongExtra("user id", 0));
    }

    @Test
    public void theCaptionsMenuCopiesItAndOpensTheAuthor() throws Exception {
        ArtworkFragment artwork = openHarbour("\"user\":{\"id\":1001,\"name\":\"Mira\"},\"caption\":\"The first <b>ferry</b> of the day.\",");
        RecyclerView list = (RecyclerView) artwork.feedBinding().feedList;
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSession.waitFor(() -> TestSession.shows(list, "The first ferry of the day."));
        // Its menu: Copy caption, Translate caption, Related users.
        pickFromCaptionMenu(list, 0);
        android.content.ClipboardManager clipboard = artwork.requireContext().getSystemService(android.content.ClipboardManager.class);
        // The clipboard holds the caption as plain text, without its <b> markup.
        assertEquals("The first ferry of the day.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Entry 2, Related users, opens the author's page just as the author row does.
        pickFromCaptionMenu(list, 2);
        Intent author = shadowOf(artwork.requireActivity()).getNextStartedActivity();
        assertEquals(UActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1001L, author.getLongExtra("user id", 0));
    }

    @Test
    public void anAnimatedWorksFramesPlayInItsPlayer() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        ArtworkItemLambda.openArtwork(list, Shaft.sGson.fromJson("{\"id\":5010,\"title\":\"Rain Loop\",\"type\":\"ugoira\",\"page_count\":1}", Illust.class));
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        ceui.pixiv.ui.detail.UgoiraPlayerView[] player = new ceui.pixiv.ui.detail.UgoiraPlayerView[1];
        // The stand-in's three frames of work 5010 (each a shade of its own), the next one after at most 200 ms.
        TestSession.waitFor(() -> (player[0] = TestSession.find(root, ceui.pixiv.ui.detail.UgoiraPlayerView.class)) != null && player[0].frameView.getDrawable() != null);
        int shown = framePixel(player[0]);
        // Idling 210 ms, just past the 200 ms frame gap, must move the player to a frame of a
        // different shade.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(210));
        assertFalse(framePixel(player[0]) == shown);
    }

    @Test
    public void withTheGifUgoiraFormatTheDownloadButtonSavesAnAnimatedWorkAsOneGifOnce() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        // The download settings' ugoira format row: GIF.
        TemplateActivity settings = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载设置")).setup().visible().get();
        settings.findViewById(ceui.pixiv.pshaft.R.id.ugoira_save_format_rela).performClick();
        // TestSession.pick(0) chooses the first entry of the list that the row's click opened.
        TestSession.pick(0);
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        ArtworkItemLambda.openArtwork(list, Shaft.sGson.fromJson("{\"id\":5010,\"title\":\"Rain Loop\",\"type\":\"ugoira\",\"page_count\":1}", Illust.class));
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        ArtworkFragment artwork = (ArtworkFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View download = ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabDownloadContainer;
        download.performClick();
        // String.valueOf turns a null toast text into "null", so polling before any toast has been
        // shown does not throw.
        TestSession.waitFor(1000, () -> "GIF saved".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The stand-in's three frames, in the GIF that the download manager lists.
        String saved;
        // The query reads the download table directly: the row the download manager lists for this
        // work.
        try (Cursor row = AppDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT filePath FROM illust_download_table WHERE illustId = 5010")) {
            assertTrue(row.moveToFirst());
            saved = row.getString(0);
        }
        // The stored path is a URI string, so its file path is parsed out before the bytes are
        // read.
        byte[] gif = java.nio.file.Files.readAllBytes(new java.io.File(android.net.Uri.parse(saved).getPath()).toPath());
        com.bumptech.glide.gifdecoder.GifHeader header = new com.bumptech.glide.gifdecoder.GifHeaderParser().setData(gif).parseHeader();
        // Three frames in the parsed GIF header means every served frame went into the one file.
        assertEquals(3, header.getNumFrames());
        // Downloaded again, the saved GIF stays and the toast says so.
        download.performClick();
        TestSession.waitFor(1000, () -> "GIF already saved".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    private static int framePixel(ceui.pixiv.ui.detail.UgoiraPlayerView player) {
        return ((android.graphics.drawable.BitmapDrawable) player.frameView.getDrawable()).getBitmap().getPixel(0, 0) & 0xffffff;
    }

    @Test
    public void theRelatedHeadersSeeMoreListsTheWorksThatShareATag() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        TestSession.signInAsMira(content);
        ArtworkFragment artwork = openHarbour();
        RecyclerView list = (RecyclerView) artwork.feedBinding().feedList;
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The See more header is among the last rows, so the list is scrolled to its end first.
        TestSession.waitFor(() -> TestSession.shows(list, "See more"));
        TestSession.find(list, "See more").performClick();
        Intent related = shadowOf(artwork.requireActivity()).getNextStartedActivity();
        // The dataType extra chooses which page TemplateActivity shows.
        assertEquals("相关作品", related.getStringExtra("dataType"));
        View page = Robolectric.buildActivity(TemplateActivity.class, related).setup().visible().get().getWindow().getDecorView();
        // Works of the stand-in that share a tag of work 5001 (風景, town, sea), without it.
        TestSession.waitFor(() -> TestSession.shows(page, "Lighthouse Keeper") && TestSession.shows(page, "Two Cats"));
        assertFalse(TestSession.shows(page, "Harbour at Dawn") || TestSession.shows(page, "Rust Bucket"));
    }

    @Test
    public void theMoreMenusMuteSheetMutesATagForTheContentFilterAndTheAuthorCoversThePage() throws Exception {
        TestSession.restartDatabase();
        ArtworkFragment artwork = openHarbour("\"user\":{\"id\":1001,\"name\":\"Mira\"},\"tags\":[{\"name\":\"harbour fog\"}],");
        // pickFromMoreMenu looks the entry up by menu item id, so 3 is an id, not a position.
        pickFromMoreMenu(artwork, 3);
        TestSession.waitFor(() -> artwork.getChildFragmentManager().findFragmentByTag("MuteTagSheet") != null
                && artwork.getChildFragmentManager().findFragmentByTag("MuteTagSheet").getView() != null);
        View sheet = artwork.getChildFragmentManager().findFragmentByTag("MuteTagSheet").requireView();
        ((android.widget.CheckBox) TestSession.find(sheet, "harbour fog")).setChecked(true);
        ((android.widget.CheckBox) TestSession.find(sheet, "Mira")).setChecked(true);
        TestSession.find(sheet, "Mute").performClick();
        // The check uses another work, id 9, that carries the muted tag, so it shows that the mute
        // filters any work with that tag, not just this page.
        assertTrue(com.bumptech.glide.CommonUtilsKtKt.isBlockedByTag(
                Shaft.sGson.fromJson("{\"id\":9,\"tags\":[{\"name\":\"harbour fog\"}]}", Illust.class)));
        // The muted author covers the page, with the button that takes the mute back.
        TestSession.waitFor(() -> artwork.requireView().findViewById(ceui.pixiv.pshaft.R.id.cancel_mute_user).isShown());
        artwork.requireView().findViewById(ceui.pixiv.pshaft.R.id.cancel_mute_user).performClick();
        // Taking the mute back hides the frame that covered the page.
        assertFalse(artwork.requireView().findViewById(ceui.pixiv.pshaft.R.id.abandoned_frame).isShown());
    }

    @Test
    public void theMoreMenusShareOffersTheFirstPageAsServed() throws Exception {
        ArtworkFragment artwork = openHarbour();
        pickFromMoreMenu(artwork, 4);
        // The share starts only after the page has been fetched into the cache, so the test polls
        // for the chooser. The chooser's EXTRA_INTENT is the ACTION_SEND inside it.
        TestSession.waitFor(() -> shadowOf(artwork.requireActivity()).peekNextStartedActivity() != null);
        Intent send = shadowOf(artwork.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The app's FileProvider hands out the page fetched into the cache.
        assertEquals("content://ceui.pixiv.pshaft.provider/cache/share/5001.png", shared.toString());
        // The cached file must match the server's bytes exactly, so the page was saved as served.
        org.junit.Assert.assertArrayEquals(servedPage(), java.nio.file.Files.readAllBytes(
                new java.io.File(artwork.requireContext().getCacheDir(), "share/5001.png").toPath()));
    }

    @Test
    public void theMoreMenusWallpaperSetsTheServedPage() throws Exception {
        ArtworkFragment artwork = openHarbour();
        pickFromMoreMenu(artwork, 6);
        // Robolectric has no crop screen, so the helper sets the page at once.
        org.robolectric.shadows.ShadowWallpaperManager wallpaper = shadowOf(android.app.WallpaperManager.getInstance(artwork.requireContext()));
        // The test polls because the page must be fetched before it can be set as the wallpaper.
        TestSession.waitFor(() -> wallpaper.getBitmap(android.app.WallpaperManager.FLAG_SYSTEM) != null);
        // The stand-in serves work 5001's original (1200 x 800) at 240 x 160.
        assertEquals(240, wallpaper.getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(160, wallpaper.getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    @Test
    public void theMoreMenusSnapshotIsListedByTheSnapshotManager() throws Exception {
        ArtworkFragment artwork = openHarbour();
        pickFromMoreMenu(artwork, 5);
        // The confirm dialog's content view is searched for its Save snapshot button.
        View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TestSession.find(confirm, "Save snapshot").performClick();
        TestSession.waitFor(() -> "Snapshot saved".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        TemplateActivity manager = Robolectric.buildActivity(TemplateActivity.class, new Intent(artwork.requireContext(), TemplateActivity.class)
                .putExtra("dataType", "快照管理")).setup().visible().get();
        TestSession.waitFor(() -> TestSession.shows(manager.getWindow().getDecorView(), "Harbour"));
        // Its page is kept with it, as the image host served it.
        java.io.File[] saved = new java.io.File(artwork.requireContext().getFilesDir(), "ShaftSnapshots").listFiles(f -> !f.getName().endsWith("_auto"));
        org.junit.Assert.assertArrayEquals(servedPage(), java.nio.file.Files.readAllBytes(new java.io.File(saved[0], "pages/0.png").toPath()));
    }

    @Test
    public void theShownWorkIsKeptAsAnAutoSnapshotWithinTheCacheCapAndListedAsAuto() throws Exception {
        // An older auto snapshot that fills the 200 MB cap by its manifest's count.
        java.io.File snapshots = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "ShaftSnapshots");
        java.io.File old = new java.io.File(snapshots, "4000_auto");
        old.mkdirs();
        java.nio.file.Files.writeString(new java.io.File(old, "auto_manifest.json").toPath(),
                "{\"snapshotId\":\"4000_auto\",\"timestamp\":1,\"fileCount\":1,\"totalSize\":209715200}");
        openHarbour();
        java.io.File harbour = new java.io.File(snapshots, "5001_auto");
        TestSession.waitFor(() -> new java.io.File(harbour, "auto_manifest.json").isFile() && !old.exists());
        org.junit.Assert.assertArrayEquals(servedPage(), java.nio.file.Files.readAllBytes(new java.io.File(harbour, "pages/0.png").toPath()));

        TemplateActivity manager = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("dataType", "快照管理")).setup().visible().get();
        View root = manager.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Harbour"));
        // auto_tag is what marks the listed row as an auto snapshot.
        assertTrue(root.findViewById(ceui.pixiv.pshaft.R.id.auto_tag).isShown());
    }

    /** Picks the item [item] of the page's more menu. */
    private static void pickFromCaptionMenu(RecyclerView list, int item) {
        // A long press on the caption text opens its menu, and pick then chooses by position.
        TestSession.find(list, "The first ferry of the day.").performLongClick();
        TestSession.pick(item);
    }

    private static void pickFromMoreMenu(ArtworkFragment artwork, int item) {
        // The popup is taken from Robolectric's latest popup menu, and its listener is called
        // directly with the item found by id, as a tap would call it.
        ArtworkBindingsKt.getNavMore(artwork.requireBinding()).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** The bytes of work 5001's page as the stand-in serves them. */
    private byte[] servedPage() throws java.io.IOException {
        // The bytes come from the server itself, so the app's copies can be compared with what it
        // actually served, byte for byte.
        try (java.io.InputStream in = new java.net.URL(content.baseUrl() + "img/illust/5001/p0_original.png").openStream()) {
            return in.readAllBytes();
        }
    }

    private static boolean inHistory(long illustId) {
        try (Cursor row = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT type FROM illust_table WHERE illustID = ?", new Object[]{illustId})) {
            // Only a row of type 0 counts as a history entry; no row, or a row of another type,
            // gives false.
            return row.moveToFirst() && row.getInt(0) == 0;
        }
    }

    @Test
    public void anOpenedWorkStaysInTheHistory() throws Exception {
        TestSession.restartDatabase();
        openHarbour();
        TestSession.waitFor(() -> inHistory(5001));
        // Restarting the database after the write shows the entry was stored, not just held by the
        // open database.
        TestSession.restartDatabase();
        assertTrue(inHistory(5001));
    }

    @Test
    public void theBookmarkButtonBookmarksTheWorkAtTheSiteAndTakesItBack() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        TestSession.signInAsMira(content);
        TestSession.goOnline();

        ArtworkFragment artwork = openHarbour();
        // The bookmark is tapped only after loading turns false, once the page's data has arrived.
        TestSession.waitFor(() -> Boolean.FALSE.equals(artwork.feedController().getLoading().getValue()));
        ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabBookmark.performClick();

        // The checks ask the site for the signed-in user's bookmarks, so they pass only when the
        // queued action has reached the server.
        long mira = SessionHolder.currentId();
        TestSession.waitFor(() -> bookmarked(mira).getIllusts().stream().anyMatch(i -> i.getId() == 5001L));
        // A second tap takes it back at the site, through the same queue.
        ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabBookmark.performClick();
        TestSession.waitFor(() -> bookmarked(mira).getIllusts().stream().noneMatch(i -> i.getId() == 5001L));
    }

    private static IllustListResponse bookmarked(long uid) {
        try {
            // runBlocking on the IO dispatcher calls the suspend API from Java: the lambda passes
            // the continuation as the last argument, as Java calls to Kotlin suspend functions
            // require.
            return (IllustListResponse) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    ApiClient.api().getUserBookmarkIllusts(uid, "public", null, continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException. It is rethrown unchecked, so the method
            // can be called inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theTagEditButtonAddsATagToTheShownWork() throws Exception {
        // With tag editing on, the comment button opens the TagEditSheet, as the waits below
        // expect.
        Shaft.sSettings.setTagEditEnabled(true);
        ArtworkFragment artwork = openHarbour();
        ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabComment.performClick();
        TestSession.waitFor(() -> artwork.getChildFragmentManager().findFragmentByTag(tagedit.TagEditSheet.TAG) != null);
        tagedit.TagEditSheet sheet = (tagedit.TagEditSheet) artwork.getChildFragmentManager().findFragmentByTag(tagedit.TagEditSheet.TAG);
        // The sheet's binding is null until its view is made, hence the null check before isShown.
        TestSession.waitFor(() -> sheet.getBinding() != null && sheet.getBinding().submitButton.isShown());
        sheet.getBinding().tagInput.setText("sunset");
        sheet.getBinding().submitButton.performClick();
        // The new tag must reach the work the page displays, not only the sheet.
        TestSession.waitFor(() -> artwork.getIllustForDisplay().getTags().stream().anyMatch(t -> "sunset".equals(t.getName())));
    }

    @Test
    public void theDownloadButtonQueuesTheWorkAndTheSavedWorkReloadsThePage() throws Exception {
        testsupport.TempMediaStore.serve();
        ArtworkFragment artwork = openHarbour();
        TestSession.waitFor(() -> Boolean.FALSE.equals(artwork.feedController().getLoading().getValue()));
        AtomicInteger loads = new AtomicInteger();
        // observeForever needs no lifecycle owner. Each true value counts, so any reload after
        // this point lifts loads above zero.
        artwork.feedController().getLoading().observeForever(loading -> {
            if (loading) loads.incrementAndGet();
        });
        // The download queue saves the work and tells the open pages.
        ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabDownloadContainer.performClick();
        // Only a reload started after the queue saves the work can raise the count, since the
        // first load finished before the observer was added.
        TestSession.waitFor(() -> loads.get() > 0);
    }
}
