package app.artwork;

import android.content.Intent;
import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertTrue;

import app.network.response.Illust;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** A work opened on the artwork page is kept in the browsing history, across a restart of the database. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkHistoryTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    private static boolean inHistory(long illustId) {
        try (Cursor row = ceui.lisa.database.AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT type FROM illust_table WHERE illustID = ?", new Object[]{illustId})) {
            return row.moveToFirst() && row.getInt(0) == 0;
        }
    }

    @Test
    public void anOpenedWorkStaysInTheHistory() throws Exception {
        TestSession.restartDatabase();
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        // A list opens the work as its row does.
        Illust illust = Shaft.sGson.fromJson("{\"id\":5001,\"title\":\"Harbour\",\"page_count\":1,\"image_urls\":{\"large\":\""
                + content.baseUrl() + "img/illust/5001/p0_original.png\"}}", Illust.class);
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        ArtworkItemLambda.openArtwork(list, illust);
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        TestSession.waitFor(() -> inHistory(5001));
        TestSession.restartDatabase();
        assertTrue(inHistory(5001));
    }
}
