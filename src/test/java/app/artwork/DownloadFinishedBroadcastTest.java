package app.artwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import app.network.response.Illust;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The artwork page's download button queues the work; the page reloads its feed when the download queue has saved it. */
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
        // A list opens the work as its row does.
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        ArtworkItemLambda.openArtwork(list, Shaft.sGson.fromJson("{\"id\":5001,\"title\":\"Harbour\",\"page_count\":1,\"image_urls\":{\"original\":\""
                + content.baseUrl() + "img/illust/5001/p0_original.png\"}}", Illust.class));
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ArtworkFragment artwork = (ArtworkFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSession.waitFor(() -> Boolean.FALSE.equals(artwork.feedController().getLoading().getValue()));

        AtomicInteger loads = new AtomicInteger();
        artwork.feedController().getLoading().observeForever(loading -> {
            if (loading) loads.incrementAndGet();
        });
        // The download button hands the work to the download queue, which saves it and tells the open pages.
        ArtworkBindingsKt.getFabBarBinding(artwork.requireBinding()).fabDownloadContainer.performClick();
        TestSession.waitFor(() -> loads.get() > 0);
    }
}
