package rank;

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
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The hot works and prime tags pages, opened as TemplateActivity opens them, list the works that the app's server ranks. */
@RunWith(RobolectricTestRunner.class)
public class HotWorksScreenTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void theHotWorksPageListsTheRankedWorks() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "热门作品");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Harbour at dawn") && TestSession.shows(root, "Night train"));
    }

    @Test
    public void thePrimeTagsPageListsTheServersWorks() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "PrimeTags");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ceui.pixiv.pshaft.R.id.feed_list_view);
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
