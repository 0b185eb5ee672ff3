/*
 * Signs in against a local ContentServer, opens the popular tag export page, enters the tag town
 * and one page, and presses run. It then polls through waitFor, given 800, for exactly one
 * non-empty file named popular_town_*.csv in the popular_tags folder.
 */
package ceui.pixiv.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The popular tag export writes a tag's works, fetched from the stand-in, into its CSV file. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void thePopularTagExportWritesTheTagsWorks() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "热门标签导出");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        ((EditText) activity.findViewById(R.id.tag_input)).setText("town");
        ((EditText) activity.findViewById(R.id.pages_input)).setText("1");
        activity.findViewById(R.id.btn_run).performClick();
        Context context = RuntimeEnvironment.getApplication();
        // Looks under the app's external files directory when one exists and under its internal
        // files directory otherwise.
        File base = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(base, "popular_tags");
        TestSession.waitFor(800, () -> {
            // Only the tag prefix and the .csv suffix are matched, since the test does not fix the
            // part in between; exactly one such file must exist and be non-empty.
            File[] files = dir.listFiles((d, name) -> name.startsWith("popular_town_") && name.endsWith(".csv"));
            return files != null && files.length == 1 && files[0].length() > 0;
        });
    }
}
