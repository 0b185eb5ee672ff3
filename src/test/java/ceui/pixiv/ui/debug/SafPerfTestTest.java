/*
 * Runs the SAF performance page against a real temporary folder exposed as a document tree. The
 * test picks the tree and then an image through the page's two buttons. It answers each started
 * ACTION_OPEN_DOCUMENT_TREE and ACTION_OPEN_DOCUMENT intent with a URI from TempDocumentsProvider.
 * It then starts the 1k run, waits for the output to report an outcome, and checks that the
 * ShaftPerfTest subfolder holds 1000 files with the picked bytes.
 */
package ceui.pixiv.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import testsupport.TempDocumentsProvider;
import testsupport.TestSession;

/** The SAF perf test writes its files, each the picked image, into the picked folder. */
@RunWith(RobolectricTestRunner.class)
public class SafPerfTestTest {

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void theRunWritesItsFilesIntoThePickedFolder() throws Exception {
        File dir = temp.newFolder("picked");
        byte[] image = new byte[1234];
        // Fills the 1234 bytes with a repeating pattern (byte 40 is 280 truncated to a byte, 24),
        // so the byte-for-byte comparison later catches shifted or cut copies.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        Files.write(new File(dir, "payload.png").toPath(), image);
        // Exposes dir through the test provider; the returned tree URI is what the folder picker's
        // result hands back.
        Uri tree = TempDocumentsProvider.serve(dir);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "SAF性能测试");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btnPickTree).performClick();
        // Picker launches are taken from the shadow's queue in start order, so the tree picker is
        // answered before the image button is clicked.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));

        activity.findViewById(R.id.btnPickImage).performClick();
        picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TempDocumentsProvider.documentOf("payload.png")));
        TextView payload = activity.findViewById(R.id.payloadText);
        // The payload line shows the picked file's size and MIME type, here 1234 bytes and
        // image/png for payload.png.
        assertEquals("Payload: 1234 bytes, image/png", payload.getText().toString());

        // The page writes each file, its bytes the picked image, into the ShaftPerfTest folder of the picked tree.
        activity.findViewById(R.id.btnRun1k).performClick();
        TextView output = activity.findViewById(R.id.outputText);
        // Waits up to 30000 ms for either outcome line, so a failure ends the wait early and the
        // assertion below carries the output text as its message.
        TestSession.waitFor(30000, () -> output.getText().toString().contains("Wrote ")
                || output.getText().toString().contains("Failed "));
        assertTrue(output.getText().toString(), output.getText().toString().contains("Wrote 1000 files in "));

        File[] written = new File(dir, "ShaftPerfTest").listFiles();
        assertEquals(1000, written.length);
        for (File file : written) {
            // Each name must end in .png and not start with a dot, so hidden or temporary files
            // left in the folder fail the test.
            assertTrue(file.getName(), file.getName().endsWith(".png") && !file.getName().startsWith("."));
            assertTrue(file.getName(), Arrays.equals(image, Files.readAllBytes(file.toPath())));
        }
    }
}
