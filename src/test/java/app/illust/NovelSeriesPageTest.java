package app.illust;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The novel series page (小说系列), opened as a novel list's series chip opens it, lists the series' novels. */
@RunWith(RobolectricTestRunner.class)
public class NovelSeriesPageTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void theSeriesPageListsTheNovelsOfTheSeries() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说系列")
                .putExtra("series_id", 8001L);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Moon Letters, Part 1") && TestSession.shows(root, "Moon Letters, Part 2"));
    }
}
