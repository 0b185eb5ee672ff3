/*
 * Drives the download queue page through Robolectric against a local ContentServer, and checks
 * that its buttons and row dialogs follow the state of the queued rows. Each test queues rows
 * through TestSession with image URLs on that server, opens TemplateActivity on the queue page,
 * and then polls with TestSession.waitFor until the rows and views reach the expected state. The
 * queue engine is dropped and the database restarted both before and after each test, so one
 * test's rows are not seen by another. The two helpers find shown status texts by prefix and open
 * a row's detail dialog.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.File;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The download queue page's buttons follow the queue (CoroutineTask case 7): with only a failed row
 * left, "Retry failed" is on and "Start" is off.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueButtonsTest {

    /**
     * Port 0 lets the system choose a free port; every URL is built from baseUrl(), so no test
     * depends on the port number.
     */
    private final ContentServer server = ContentServer.start(0);

    @Before
    @After
    public void forgetTheQueueEngine() throws ReflectiveOperationException {
        TestSession.forgetQueueEngine();
        // An earlier test's queue rows are not this page's.
        TestSession.restartDatabase();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFailedRowTurnsRetryOnAndStartOff() throws Exception {
        // The URL names illust 999999 rather than the work's own id, and the test relies on this
        // download failing, which leaves a single FAILED row.
        TestSession.queueDownload(5002, server.baseUrl() + "img/illust/999999/p0_original.png");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载管理");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, open).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The lambda looks the buttons up again on every poll, because the page may inflate them
        // only after setup.
        TestSession.waitFor(1000, () -> {
            Button start = root.findViewById(R.id.queue_start);
            Button retry = root.findViewById(R.id.queue_retry);
            // Until the buttons exist, findViewById returns null, so the condition is simply false
            // rather than throwing.
            return start != null && retry != null && !start.isEnabled() && retry.isEnabled();
        });
    }

    @Test
    public void aQueueRowOpensItsWorkAndASavedRowItsPagesAndDeletesThem() throws Exception {
        ceui.lisa.activities.Shaft.sSettings.setAppApiProxy(server.baseUrl());
        ceui.pixiv.api.PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(server);
        testsupport.TempMediaStore.serve();
        // There are two rows: 5002 with a failing path and 5001 with its own page. The returned
        // ids are the database keys that the wait below reads.
        long failed = TestSession.queueDownload(5002, server.baseUrl() + "img/illust/999999/p0_original.png");
        long saved = TestSession.queueDownload(5001, server.baseUrl() + "img/illust/5001/p0_original.png");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TemplateActivity.class).putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载管理")).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        app.selvivo.QueueDownloadManager manager = y3.w_2.a.b();
        // All three conditions must hold together: each row has finished in its expected state,
        // and the FAILED text is on the first tab, which is the one shown.
        TestSession.waitFor(1000, () -> "FAILED".equals(manager.database().get(failed).getStatus())
                && "SUCCESS".equals(manager.database().get(saved).getStatus()) && shownStartingWith(root, "FAILED") != null);
        // The failed row's Open work: the work, fetched from the site.
        View detail = openDetail(root, "FAILED");
        TestSession.find(detail, "Open work").performClick();
        // peekNextStartedActivity leaves the started intent queued, so getNextStartedActivity on
        // the next line can take it.
        TestSession.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("作品详情", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("dataType"));

        ((androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.queue_pager)).setCurrentItem(1, false);
        // Page 1 is selected without animation. shownStartingWith matches only shown views, so
        // this wait lasts until the SUCCESS row is on screen.
        TestSession.waitFor(() -> shownStartingWith(root, "SUCCESS") != null);
        // The page is in the picture collection.
        File page = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                "ShaftImages/Harbour_5001.png");
        // detail now holds the saved row's dialog, whose Open and Delete buttons are used in turn.
        detail = openDetail(root, "SUCCESS");
        TestSession.find(detail, "Open").performClick();
        TestSession.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // The file must exist before Delete, so that the final !page.exists() check proves it was
        // removed.
        assertTrue(page.isFile());
        // The viewer receives a media-store content URI with image id 1 under the external images
        // URI, not the file's path.
        assertEquals(java.util.List.of(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1).toString()),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("pages"));
        TestSession.find(detail, "Delete").performClick();
        // Delete must remove the file, the database row and the shown row; the wait covers all
        // three.
        TestSession.waitFor(() -> !page.exists() && manager.database().get(saved) == null && shownStartingWith(root, "SUCCESS") == null);
    }

    /** Taps the shown row whose status starts with [status] and returns its detail dialog's view. */
    private static View openDetail(View root, String status) throws InterruptedException {
        // The earlier dialog, which may be null, is kept so that the wait can recognise the new
        // dialog by identity.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((View) shownStartingWith(root, status).getParent()).performClick();
        TestSession.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * TestSession.find searches the tree. isShown passes over texts in hidden views such as the
     * other tab, and startsWith allows more text after the status.
     */
    private static View shownStartingWith(View view, String prefix) {
        return TestSession.find(view, v -> v instanceof android.widget.TextView && v.isShown()
                && String.valueOf(((android.widget.TextView) v).getText()).startsWith(prefix));
    }
}
