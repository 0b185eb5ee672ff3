/*
 * Tests the model store's archive handling and the background-removal model download page.
 * Archives are built in memory and written to the cache folder; one that is not a zip is refused
 * with false and one whose entry escapes the target folder raises SecurityException, and neither
 * leaves the model complete. The page test serves the rembg models from a model host attached to a
 * local content server, presses the page's buttons, and checks the label changes, the file under
 * filesDir/rembg_models/U2NET, ModelChecker's view of it, and its removal after confirmation.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.callbacks.ModelChecker;
import app.callbacks.RembgModelManager;
import app.callbacks.TestStep;
import ceui.lisa.activities.Shaft;
import standin.content.ContentServer;
import standin.models.ModelServer;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import app.databinding.AbstractProgressDetailBinding;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import testsupport.TestSession;
import testsupport.TinyModels;

/**
 * A model archive is checked and unpacked through the store's staging folder, or refused; the
 * background-removal model page (抠图模型下载) downloads U2NET from the model host stand-in into
 * filesDir/rembg_models/U2NET (the folder ModelChecker looks for) and deletes it once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * RembgModelManager is used through the ModelStore interface, so the archive tests call only
     * ModelStore methods.
     */
    private final ModelStore store = new RembgModelManager();
    /**
     * A model with one expected file, model.onnx; isComplete checks the store against this list.
     */
    private final ModelInfo tiny = new ModelInfo() {
        public String getName() { return "tiny"; }
        public List<String> getFiles() { return Collections.singletonList("model.onnx"); }
        public String getSizeText() { return "1 KB"; }
        public String getDescription() { return "a tiny model"; }
    };
    /**
     * Set only by the page test, so stop() skips it when it is still null.
     */
    private ContentServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * Builds a zip in memory holding one entry with the given name and three bytes of content.
     */
    private static byte[] zip(String entry) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Writes the bytes to a file in the app cache folder, replacing any earlier file of that name.
     */
    private File file(String name, byte[] content) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void aBadHeaderAndAZipSlipEntryAreRefused() throws Exception {
        // Plain text has no zip header, so unzipping returns false instead of throwing.
        assertFalse(store.unzipModel(context, tiny, file("bad.zip", "not a zip".getBytes())));
        // The entry name climbs two folders up, outside the model folder, so unpacking it must
        // throw.
        File slip = file("slip.zip", zip("../../evil.onnx"));
        assertThrows(SecurityException.class, () -> store.unzipModel(context, tiny, slip));
        // Neither attempt left model.onnx in place, so the model stays incomplete.
        assertFalse(store.isComplete(context, tiny));
    }

    @Test
    public void theModelPageDownloadsTheModelFromTheStandInAndDeletesIt() throws Exception {
        Context app = context;
        server = ContentServer.start(0);
        // The rembg model files are served through the model host attached to this server's HTTP
        // side; the proxy below sends the page's downloads there.
        TinyModels.serveRembgModels(ModelServer.attach(server.http()));
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
        Intent intent = new Intent(app, TemplateActivity.class).putExtra("dataType", "抠图模型下载");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        ModelDownloadFragment page = (ModelDownloadFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Reaches the page's binding through the static accessor and casts it to the
        // progress-detail layout the checks read.
        AbstractProgressDetailBinding binding = (AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(page);
        assertEquals(app.getString(R.string.string_rembg_model_start_download), binding.handleText.getText().toString());

        binding.handleText.performClick();
        // The delete label becomes visible only once the download has finished, which is what this
        // wait relies on.
        TestSession.waitFor(() -> binding.bioText.getVisibility() == View.VISIBLE
                && app.getString(R.string.string_rembg_model_delete).equals(binding.bioText.getText().toString()));
        // ModelChecker looks in this folder, so the file written here is what makes isInstalled
        // return true.
        File dir = new File(app.getFilesDir(), "rembg_models/U2NET");
        assertTrue(new File(dir, "u2net.onnx").isFile());
        assertTrue(ModelChecker.isInstalled(app, TestStep.U2NET));
        assertEquals(app.getString(R.string.string_rembg_model_start_use), binding.handleText.getText().toString());
        assertEquals(app.getString(R.string.string_rembg_model_downloaded), binding.detailText.getText().toString());

        binding.bioText.performClick();
        // Deleting asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal runs asynchronously, so the test waits until the folder is gone before checking
        // the toast.
        TestSession.waitFor(() -> !dir.exists());
        assertEquals("Deleted U2NET", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(ModelChecker.isInstalled(app, TestStep.U2NET));
        assertEquals(app.getString(R.string.string_rembg_model_start_download), binding.handleText.getText().toString());
        // After deletion the page shows the download label again and hides the delete action.
        assertEquals(View.GONE, binding.bioText.getVisibility());
    }
}
