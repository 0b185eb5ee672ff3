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
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.callbacks.RembgModelManager;
import app.fetch.ModelFetchTask;
import ceui.lisa.activities.Shaft;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.content.ContentServer;
import standin.models.ModelServer;

/** A model archive is checked and unpacked through the store's staging folder, or refused. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ModelStore store = new RembgModelManager();
    private final ModelInfo tiny = new ModelInfo() {
        public String getName() { return "tiny"; }
        public List<String> getFiles() { return Collections.singletonList("model.onnx"); }
        public String getSizeText() { return "1 KB"; }
        public String getDescription() { return "a tiny model"; }
    };
    private ContentServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private static byte[] zip(String entry) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private File file(String name, byte[] content) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void aBadHeaderAndAZipSlipEntryAreRefused() throws Exception {
        assertFalse(store.unzipModel(context, tiny, file("bad.zip", "not a zip".getBytes())));
        File slip = file("slip.zip", zip("../../evil.onnx"));
        assertThrows(SecurityException.class, () -> store.unzipModel(context, tiny, slip));
        assertFalse(store.isComplete(context, tiny));
    }

    @Test
    public void aModelIsDownloadedFromTheStandInAndUnpacked() throws Exception {
        server = ContentServer.start(0);
        ModelServer.attach(server.http()).put("rembg_models", "tiny", zip("model.onnx"));
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
        AtomicLong read = new AtomicLong();
        ModelFetchTask task = new ModelFetchTask(tiny, context, store, (done, total) -> {
            read.set((Long) done);
            return null;
        }, null, 1);
        Object ok = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> task.invoke(scope, continuation));
        assertEquals(Boolean.TRUE, ok);
        assertTrue(read.get() > 0);
        assertTrue(store.isComplete(context, tiny));
        assertEquals(3, store.getModelDir(context, tiny).toPath().resolve("model.onnx").toFile().length());
    }
}
