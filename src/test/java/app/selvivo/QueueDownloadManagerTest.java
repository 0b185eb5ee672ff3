package app.selvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import ceui.pixiv.db.queue.DownloadTask;
import ceui.pixiv.db.queue.QueueDaoImpl;
import standin.content.ContentServer;
import testsupport.TempMediaStore;
import testsupport.TestSession;

/**
 * The download queue, started as the app starts it (androidx.lifecycle.b_2 case 22): a queued work
 * lands the stand-in's bytes in the shared picture collection (MediaStore, through
 * gallery.Android10DownloadWriter), a page that is there already is skipped, and a page that can't
 * be had is tried three times, then FAILED; the rows pending at the start are offered for resuming.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueDownloadManagerTest {

    private ContentServer server;
    private QueueDownloadManager manager;

    @After
    public void stop() throws ReflectiveOperationException {
        TestSession.stopQueue(manager);
        if (server != null) server.stop();
    }

    @Test
    public void aQueuedWorkLandsInThePictureCollectionOnceAndAMissingPageFailsAfterThreeTries() throws Exception {
        server = ContentServer.start(0);
        TempMediaStore.serve();
        String good = server.baseUrl() + "img/illust/5001/p0_original.png";
        long landed = TestSession.queueDownload(5001, good);
        long missing = TestSession.queueDownload(5002, server.baseUrl() + "img/illust/999999/p0_original.png");

        manager = new QueueDownloadManager(RuntimeEnvironment.getApplication());
        QueueDaoImpl store = manager.database();
        manager.start();
        TestSession.waitFor(1000, () -> "SUCCESS".equals(store.get(landed).getStatus())
                && "FAILED".equals(store.get(missing).getStatus()));

        // Named by the built-in file name template (a single page has no page suffix), in Pictures.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ShaftImages/Harbour_5001.png");
        byte[] served;
        try (InputStream in = new URL(good).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // Added pending, then published; the finished download is the collection's entry.
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ContentValues added = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/ShaftImages", added.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(1, (int) added.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1).toString(),
                ceui.lisa.database.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao().getDownloadedPages(5001).get(0).getFilePath());
        DownloadTask failed = store.get(missing);
        assertEquals(2, failed.getRetryCount());
        // The rows left pending at the start are offered for resuming over the first activity that comes up.
        android.content.Context app = RuntimeEnvironment.getApplication();
        org.robolectric.Robolectric.buildActivity(ceui.lisa.activities.TemplateActivity.class,
                new android.content.Intent(app, ceui.lisa.activities.TemplateActivity.class).putExtra("dataType", "其他设置")).setup();
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(TestSession.shows(prompt.getWindow().getDecorView(), app.getString(ceui.pixiv.pshaft.R.string.queue_resume_title)));
        // Queued again, the page that is there is skipped: nothing more added.
        long again = TestSession.queueDownload(5001, good);
        manager.start();
        TestSession.waitFor(1000, () -> "SUCCESS".equals(store.get(again).getStatus()));
        assertEquals(1, resolver.getInsertStatements().size());
    }
}
