/*
 * Covers two download manager actions opened through TemplateActivity. The import test puts a work
 * in EnrichQueue, clicks the import button found by its label, and answers the folder picker with
 * a tree URI. It then waits for the summary dialog offering to fetch details. The rename test
 * downloads a page through QueueDownloadManager from a local ContentServer into a served media
 * store, then changes the illust file-name template. It clicks rename and checks both the file on
 * disk and the reported count. The queue engine is forgotten after each test.
 */
package downloads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import importer.EnrichQueue;
import testsupport.TestSession;

/**
 * The download manager's folder import runs as CoroutineTask case 6: its summary offers fetching
 * the details of the works that wait in the enrich queue. Its rename runs as case 10: the finished downloads that the
 * queue recorded renamed by the plan that rename.RenameSweeper applies.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderImportTest {

    @After
    public void forgetTheQueueEngine() throws ReflectiveOperationException {
        // Drops the queue engine that a test started so its state does not carry into the next
        // test.
        TestSession.forgetQueueEngine();
    }


    @Test
    public void theImportSummaryOffersFetchingTheDetailsOfTheWaitingWorks() throws Exception {
        // A work left waiting for its details by an earlier import.
        EnrichQueue.add(Collections.singletonList(5001L));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载管理");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, open).setup().visible().get();
        String label = activity.getString(R.string.dlmgr_import);
        // Finds the button by its label text rather than an id, searching the whole decor view.
        Button button = (Button) TestSession.find(activity.getWindow().getDecorView(), v -> v instanceof Button && label.contentEquals(((Button) v).getText()));
        assertNotNull(button);
        button.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The import button starts a picker for a result; it is taken from the shadow's queue and
        // answered directly.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull(picker);
        // A tree URI with authority standin.documents and document id downloads is handed back as
        // the picked folder.
        Uri folder = DocumentsContract.buildTreeDocumentUri("standin.documents", "downloads");
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(folder));

        String enrichNow = activity.getString(R.string.dlmgr_import_enrich_now);
        // The summary shows as a dialog once the import finishes; the wait ends when the latest
        // dialog is showing and holds the enrich-now label.
        TestSession.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && TestSession.shows(dialog.getWindow().getDecorView(), enrichNow);
        });
    }

    @Test
    public void theRenameButtonNamesASavedPageAsTheTemplateNowGivesIt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // This test starts its own server and stops it in finally, since the class keeps no shared
        // one.
        standin.content.ContentServer server = standin.content.ContentServer.start(0);
        try {
            // The queue saves the page under the built-in template into the picture collection; the template is then changed.
            testsupport.TempMediaStore.serve();
            // Queues the first page's original image from the local server and returns its row id
            // in the queue database.
            long row = TestSession.queueDownload(5001, server.baseUrl() + "img/illust/5001/p0_original.png");
            app.selvivo.QueueDownloadManager manager = new app.selvivo.QueueDownloadManager(context);
            manager.start();
            // Polls the row's status until the download reports SUCCESS, for up to 1000 ms.
            TestSession.waitFor(1000, () -> "SUCCESS".equals(manager.database().get(row).getStatus()));
            java.io.File folder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "ShaftImages");
            // Harbour_5001.png is the name the built-in template gave: title, then id.
            java.io.File saved = new java.io.File(folder, "Harbour_5001.png");
            assertTrue(saved.isFile());
            // Switches the illust template to id then title, so the same file should now be named
            // 5001_Harbour.png.
            app.text.placeholder.AppConfig.INSTANCE.getPrimarySink().put(model.ContentType.Illust, "{id}_{title}.{ext}");
            TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class,
                    new Intent(context, TemplateActivity.class).putExtra("dataType", "下载管理")).setup().visible().get();
            // The rename button is found by its label and clicked.
            TestSession.find(page.getWindow().getDecorView(), context.getString(R.string.dlmgr_rename)).performClick();
            // Renamed in its folder (rename.RenameSweeper), and the outcome told.
            TestSession.waitFor(() -> {
                Dialog result = ShadowDialog.getLatestDialog();
                android.widget.TextView message = result == null ? null : result.findViewById(android.R.id.message);
                // The result message begins with the count line; Renamed: 1 means the single saved
                // file was renamed.
                return message != null && message.getText().toString().startsWith("Renamed: 1\n");
            });
            assertTrue(new java.io.File(folder, "5001_Harbour.png").isFile());
            // The old name must be gone, so the file was moved rather than copied.
            assertFalse(saved.exists());
        } finally {
            // Clears the template even when an assertion failed, so the changed one does not apply
            // to later tests.
            app.text.placeholder.AppConfig.INSTANCE.getPrimarySink().clear();
            server.stop();
        }
    }
}
