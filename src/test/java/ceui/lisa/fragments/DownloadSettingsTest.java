/*
 * Exercises download settings end to end. The page is opened from the launcher's drawer, a folder
 * is chosen through the document-tree picker, and downloads are run through QueueDownloadManager
 * against the local content server, with the written bytes compared to the served ones. The first
 * test also covers the rename conflict policy, the folder browser and the picked folder surviving
 * a restart. The second test sets an unreadable tree URI and an unrenderable name template, then
 * checks that the file lands in the public Pictures directory under the built-in name. The After
 * method resets the shared settings that the tests change.
 */
package ceui.lisa.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.selvivo.QueueDownloadManager;
import app.storage.RootUriStore;
import app.ui.callbacks.SettingsStore;
import ceui.lisa.activities.MainActivity;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.download.config.ConflictPolicy;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TempDocumentsProvider;
import testsupport.TestSession;

/**
 * The download settings, reached from the launcher's drawer through the settings list: a picked
 * folder takes the queue's downloads (a taken name renamed as the conflict row says) and the
 * folder browser lists it; a picked folder that can't be read and a file name template that
 * can't be rendered fall back to the shared picture collection and the built-in name.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {

    /**
     * A fresh temporary folder per test serves as the picked download folder.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * The server is started per instance and serves the image that download() queues and served()
     * reads.
     */
    private final ContentServer content = TestSession.standIns();

    @After
    public void stop() {
        content.stop();
        // The conflict policy and root tree URI live in process-wide stores, so they go back to
        // SKIP and null to keep later tests from inheriting them.
        SettingsStore.getInstance().setConflictPolicy(ConflictPolicy.SKIP);
        RootUriStore.setRootTreeUri(null);
    }

    /** Opens the download settings as a person does: the drawer's Settings, then its Downloads row. */
    private TemplateActivity openFromTheDrawer() {
        // The launch intent of the app's package opens MainActivity as the launcher does.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ceui.pixiv.pshaft");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        TestSession.find(main.getWindow().getDecorView(), "Settings").performClick();
        // Clicking "Settings" only records an intent, so the next started activity is built by
        // hand. The Downloads row is followed the same way.
        TemplateActivity hub = Robolectric.buildActivity(TemplateActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        TestSession.find(hub.getWindow().getDecorView(), "Downloads").performClick();
        return Robolectric.buildActivity(TemplateActivity.class, shadowOf(hub).getNextStartedActivity()).setup().visible().get();
    }

    /** Queues work 5001 and runs the queue until its row is done. */
    private void download() throws Exception {
        // queueDownload returns the row id that the wait below polls.
        long row = TestSession.queueDownload(5001, content.baseUrl() + "img/illust/5001/p0_original.png");
        QueueDownloadManager manager = new QueueDownloadManager(RuntimeEnvironment.getApplication());
        manager.start();
        // The wait ends once the row reports SUCCESS within the bound of 1000, or the test fails.
        TestSession.waitFor(1000, () -> "SUCCESS".equals(manager.database().get(row).getStatus()));
    }

    /**
     * Fetches the same URL the queue downloads, giving the expected bytes to compare with the
     * written file.
     */
    private byte[] served() throws Exception {
        try (InputStream in = new URL(content.baseUrl() + "img/illust/5001/p0_original.png").openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPickedFolderTakesTheDownloadsAndTheFolderBrowserListsThem() throws Exception {
        File picked = temp.newFolder("picked");
        // The temporary provider exposes the folder as a document-tree URI that the app can write
        // through.
        Uri tree = TempDocumentsProvider.serve(picked);
        TemplateActivity page = openFromTheDrawer();
        page.findViewById(R.id.storage_choice_rela).performClick();
        // The second storage choice starts the folder picker for a result, which is answered here
        // with the tree URI.
        TestSession.pick(1);
        ShadowActivity shadow = shadowOf(page);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // After the result the storage row shows the picked folder's name.
        assertEquals("picked", ((TextView) page.findViewById(R.id.storage_choice)).getText().toString());

        download();
        // The file goes under ShaftImages with the work's title and id, Harbour_5001.png.
        File landed = new File(picked, "ShaftImages/Harbour_5001.png");
        assertArrayEquals(served(), Files.readAllBytes(landed.toPath()));
        // A name that is taken gets a new one once the conflict row says so.
        page.findViewById(R.id.overwrite_policy_rela).performClick();
        // Entry 0 of the conflict dialog is the rename policy, as the row's label confirms.
        TestSession.pick(0);
        assertEquals(page.getString(R.string.settings_conflict_rename), ((TextView) page.findViewById(R.id.overwrite_policy)).getText().toString());
        download();
        // With the name already taken, the second download of the same work gets the suffix "
        // (2)".
        assertTrue(new File(picked, "ShaftImages/Harbour_5001 (2).png").isFile());

        // The storage row's third item opens the folder browser on the picked folder.
        page.findViewById(R.id.storage_choice_rela).performClick();
        // The third storage choice opens the folder browser as a new activity.
        TestSession.pick(2);
        TemplateActivity browser = Robolectric.buildActivity(TemplateActivity.class, shadow.getNextStartedActivity()).setup().visible().get();
        View root = browser.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "ShaftImages/"));
        TestSession.find(root, "ShaftImages/").performClick();
        // The browser lists a file as its name, two spaces and its short size. landed.length()
        // serves for the renamed copy because both hold the same bytes.
        TestSession.waitFor(() -> TestSession.shows(root, "Harbour_5001 (2).png  " + android.text.format.Formatter.formatShortFileSize(browser, landed.length())));
        // The up entry leads back to the folder that holds ShaftImages/.
        TestSession.find(root, browser.getString(R.string.settings_folder_up)).performClick();
        TestSession.waitFor(() -> TestSession.shows(root, "ShaftImages/"));

        // The next start keeps the picked folder.
        Shaft.sSettings = null;
        ((Shaft) RuntimeEnvironment.getApplication()).onCreate();
        // Clearing sSettings and calling onCreate reloads the settings from storage, so the tree
        // URI and mode 1 must have been kept.
        assertEquals(tree.toString(), Shaft.sSettings.treeUri());
        assertEquals(1, Shaft.sSettings.storageMode());
    }

    @Test
    public void aFolderThatIsNotThereAndATemplateThatFailsFallBackToThePictureCollectionAndTheBuiltInName() throws Exception {
        testsupport.TempMediaStore.serve();
        Shaft.sSettings.setStorageMode(1);
        // Mode 1 with a blank tree URI gives a folder that can't be read, which the download must
        // fall back from.
        Shaft.sSettings.setTreeUri(" ");
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载设置")).setup().visible().get();
        // The storage row offers no folder browser for a folder that is not there.
        page.findViewById(R.id.storage_choice_rela).performClick();
        // Without a readable folder the storage dialog offers two choices, with no browser entry.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        page.findViewById(R.id.file_name_rela).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        android.widget.EditText text = TestSession.find(input.getWindow().getDecorView(), android.widget.EditText.class);
        // "{nope}" is no placeholder the renderer knows, yet the row stores and shows the template
        // as typed.
        text.setText("{nope}.{ext}");
        TestSession.find(input.getWindow().getDecorView(), page.getString(R.string.ok)).performClick();
        assertEquals("{nope}.{ext}", ((TextView) page.findViewById(R.id.file_name)).getText().toString());

        download();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The fallback writes to the public Pictures directory under ShaftImages with the built-in
        // name Harbour_5001.png.
        assertArrayEquals(served(), Files.readAllBytes(new File(pictures, "ShaftImages/Harbour_5001.png").toPath()));
    }
}
