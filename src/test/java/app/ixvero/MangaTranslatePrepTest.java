/*
 * Opens the manga translation prep page inside TemplateActivity against a local content server
 * whose model routes serve tiny translation models. The test taps the page's primary button, waits
 * for the fragment to close, and checks that both model stores report complete. It then builds a
 * TextDetector through DetectorSetup and a ModelDownloader, and runs SwitchTask to load the model.
 * Finally it feeds a 1x3x4x4 image through the resulting ONNX Runtime session to check which
 * outputs are the block and mask ones.
 */
package app.ixvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtSession;
import app.task.SwitchTask;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import detection.DetectorSetup;
import detection.ModelDownloader;
import detection.TextDetector;
import standin.content.ContentServer;
import standin.models.ModelServer;
import testsupport.TestSession;
import testsupport.TinyModels;

/**
 * The manga translation's prep page (漫画翻译准备) fetches the text detector and the OCR model from the
 * model host stand-in, then the detector (SwitchTask kind 12) loads the fetched tiny ONNX model with
 * ONNX Runtime and finds its block and mask outputs.
 */
@RunWith(RobolectricTestRunner.class)
public class MangaTranslatePrepTest {

    private final ContentServer content = ContentServer.start(0);
    /**
     * The model server is attached to content.http(), so the models are reached through
     * content.baseUrl(), and only content is stopped after each test.
     */
    private final ModelServer models = ModelServer.attach(content.http());

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void thePrepPageFetchesTheModelsAndTheDetectorLoadsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TinyModels.serveTranslationModels(models);
        // Pointing the app's API proxy at the local server sends the model downloads there.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        Intent intent = new Intent(app, TemplateActivity.class).putExtra("dataType", "漫画翻译准备");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        // The prep page is expected as the activity's first fragment.
        IxveRoPrepDialog page = (IxveRoPrepDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(app.getString(R.string.manga_translate_prep_cta), page.getBinding().btnPrimary.getText().toString());

        page.getBinding().btnPrimary.performClick();
        // Both models fetched and unpacked: the page hands on and closes.
        TestSession.waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(ProfileEditFragment.INSTANCE.isComplete(app, CtdModel.CTD_BASE));
        assertTrue(OcrStore.INSTANCE.isComplete(app, OcrModel.MANGA_OCR_BASE));

        TextDetector detector = new TextDetector();
        DetectorSetup setup = new DetectorSetup(app, new ModelDownloader(ProfileEditFragment.INSTANCE, CtdModel.CTD_BASE), detector);
        // The progress callback ignores its (done, total) arguments and returns null. The
        // assertions right after invoke() do not wait, so the load is expected to have finished
        // when it returns.
        new SwitchTask(setup, (kotlin.jvm.functions.Function2<Object, Object, Object>) (done, total) -> null, CtdModel.CTD_BASE, 12).invoke();
        assertNotNull(detector.getSession());
        assertEquals("images", detector.getInputName());
        // Outputs seg [1,1,2,2], blk [1,2,7], mask [1,1,4,4]: the 3-D one holds the blocks, the largest single-channel 4-D one the mask.
        assertEquals(1, detector.getBlkOutputIndex());
        assertEquals(2, detector.getMaskOutputIndex());
        float[][][][] image = new float[1][3][4][4];
        // A single non-zero value at row 1, column 2 of the first channel gives the mask a
        // traceable spot: the mask's [0][0][1][2] is expected to read 1.
        image[0][0][1][2] = 3f;
        // OnnxTensor and OrtSession.Result both hold native memory, and try-with-resources closes
        // both.
        try (OnnxTensor input = OnnxTensor.createTensor(detector.getEnvironment(), image);
             OrtSession.Result result = detector.getSession().run(Collections.singletonMap(detector.getInputName(), input))) {
            // The block output has shape [1,2,7], so its first batch holds 2 blocks.
            assertEquals(2, ((float[][][]) result.get(detector.getBlkOutputIndex()).getValue())[0].length);
            assertEquals(1f, ((float[][][][]) result.get(detector.getMaskOutputIndex()).getValue())[0][0][1][2], 1e-6f);
        }
    }
}
