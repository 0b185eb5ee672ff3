package app.artwork;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import app.selvivo.QueueDownloadManager;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The artwork page reloads its feed when the download queue has saved a work. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFinishedBroadcastTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void aFinishedDownloadReloadsTheOpenArtworkPage() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "作品详情")
                .putExtra("illust id", 5001);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        ArtworkFragment artwork = (ArtworkFragment) page;
        TestSession.waitFor(() -> Boolean.FALSE.equals(artwork.feedController().getLoading().getValue()));

        AtomicInteger loads = new AtomicInteger();
        artwork.feedController().getLoading().observeForever(loading -> {
            if (loading) loads.incrementAndGet();
        });
        // The download queue saves the work and tells the open pages.
        TestSession.queueDownload(5001, content.baseUrl() + "img/illust/5001/p0_original.png");
        new QueueDownloadManager(RuntimeEnvironment.getApplication()).start();
        TestSession.waitFor(() -> loads.get() > 0);
    }
}
